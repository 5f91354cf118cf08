/*
 * Holds the policy text and the agree and disagree buttons of the privacy dialog layout, found by
 * id once at construction. There are no variables, so nothing is bound from data and the fields
 * are the only way in.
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

/** Binding of ahzx_dialog_privacy_policy (no variables): the policy text and the two buttons. */
public class AhzxDialogPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slots 1-3 follow the root's slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_policy_content, 1);
    sViewsWithIds.put(R.id.btn_disagree, 2);
    sViewsWithIds.put(R.id.btn_agree, 3);
  }

  @NonNull
  public final TextView tvPolicyContent;

  @NonNull
  public final View btnDisagree;

  @NonNull
  public final View btnAgree;

  public AhzxDialogPrivacyPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private AhzxDialogPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvPolicyContent = (TextView) bindings[1];
    // The buttons are typed as plain View, so they can be any kind of view in the layout.
    this.btnDisagree = (View) bindings[2];
    this.btnAgree = (View) bindings[3];
    // Drops the root's layout tag and ties the root to this binding.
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
