/*
 * Holds the views of the loading dialog layout, found by id. It has no variables and no observed
 * fields, so every data binding hook is empty or refuses, and the binding only exposes the message
 * view.
 */
package com.galtalin.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.R;

/** Binding of ahzx_dialog_loading (no variables): the message under the progress. */
public class AhzxDialogLoadingBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, hence 1
   * here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_show_message, 1);
  }

  @NonNull
  public final TextView tvShowMessage;

  public AhzxDialogLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers the root and the message view, and it must stay above the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private AhzxDialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvShowMessage = (TextView) bindings[1];
    // Clearing the layout tag the mapper matched on, then calling setRootTag, makes the root point
    // at this binding instead.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
