/*
 * Exposes the close icon, submit button and feedback link of the favorable-comment dialog layout,
 * found by id when the binding is built. There are no variables, so every data binding hook does
 * nothing.
 */
package com.galtalin.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galtalin.lib.R;

/** Binding of R.layout.dialog_favorable_comment: submit (go to the store), feedback link, close. */
public class DialogFavorableCommentBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a slot after the root's slot 0, in the order the casts below read them.
    sViewsWithIds.put(R.id.iv_dialog_close, 1);
    sViewsWithIds.put(R.id.btn_submit, 2);
    sViewsWithIds.put(R.id.tv_feedback, 3);
  }
  @NonNull
  public final ImageView ivDialogClose;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final TextView tvFeedback;

  public DialogFavorableCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogFavorableCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view's type in the layout, or construction throws
    // ClassCastException.
    ivDialogClose = (ImageView) bindings[1];
    btnSubmit = (TextView) bindings[2];
    tvFeedback = (TextView) bindings[3];
    // Clears the layout tag that matched in DataBinderMapperImpl and points the root at this
    // binding.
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
