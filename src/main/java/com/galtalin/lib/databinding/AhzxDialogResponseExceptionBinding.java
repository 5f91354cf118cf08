/*
 * Exposes the title and message views of the response-exception dialog layout. It binds no
 * variables, so its data binding hooks do nothing.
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

/** Binding of ahzx_dialog_response_exception (no variables): the title and message views. */
public class AhzxDialogResponseExceptionBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 of the bindings array; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.msg, 2);
  }

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView msg;

  public AhzxDialogResponseExceptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, title and msg.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AhzxDialogResponseExceptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.msg = (TextView) bindings[2];
    // The root's "layout/ahzx_dialog_response_exception_0" tag has served DataBinderMapperImpl; it
    // is cleared and the root is tagged with this binding.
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
