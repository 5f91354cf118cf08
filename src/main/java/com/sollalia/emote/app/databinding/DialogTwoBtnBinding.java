/*
 * Hand-written binding that does not go through the data-binding mapper. inflate uses the plain
 * LayoutInflater, and the constructor finds the title, content and two button views by id. With a
 * null binding component and no local fields, it never schedules or runs a binding pass.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.R;

/**
 * Binding for R.layout.dialog_two_btn (TwoBtnDialog). The layout has no variables and is not in
 * the app's DataBinderMapperImpl, so inflate binds the views itself by id.
 */
public class DialogTwoBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView btnCancel;
  @NonNull
  public final TextView btnSure;

  private DialogTwoBtnBinding(@NonNull View root) {
    super(null, root, 0);
    tvTitle = root.findViewById(R.id.tv_title);
    tvContent = root.findViewById(R.id.tv_content);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnSure = root.findViewById(R.id.btn_sure);
    // Marks the root with this binding after the four views are found.
    setRootTag(root);
  }

  @NonNull
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.dialog_two_btn, root, attachToRoot);
    // With attachToRoot, LayoutInflater returns root instead of the new view, so the dialog's view
    // is taken as root's last child. For example, if root already held 2 children, it is at index
    // 2. Without attachToRoot, the returned view is the dialog's own root.
    return new DialogTwoBtnBinding(attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
