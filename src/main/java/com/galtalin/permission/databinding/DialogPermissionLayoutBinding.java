/*
 * Binding of the permission dialog. It finds the two text views by id once, at construction. It
 * has no variables or expressions, so its update methods are empty or return false.
 */
package com.galtalin.permission.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galtalin.permission.R;

/** Binding of R.layout.dialog_permission_layout: why the permissions are asked, and the agree button. */
public class DialogPermissionLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 1 and 2 of the array that mapBindings returns, which the private
    // constructor then reads.
    sViewsWithIds.put(R.id.tv_dialog_privacy_info, 1);
    sViewsWithIds.put(R.id.tv_dialog_privacy_agree, 2);
  }
  @NonNull
  public final TextView tvDialogPrivacyInfo;
  @NonNull
  public final TextView tvDialogPrivacyAgree;

  public DialogPermissionLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, of which 1 and 2 are filled from the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogPermissionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    tvDialogPrivacyInfo = (TextView) bindings[1];
    tvDialogPrivacyAgree = (TextView) bindings[2];
    // The layout tag is cleared once the views are bound, and setRootTag attaches this binding to
    // the root so it can be found from the view later.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
