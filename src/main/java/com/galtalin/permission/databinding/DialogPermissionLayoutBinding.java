package com.galtalin.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalin.permission.R;

/**
 * Binding of R.layout.dialog_permission_layout: why permissions are asked, and agree.
 */
public abstract class DialogPermissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogPrivacyInfo;

  @NonNull
  public final android.widget.TextView tvDialogPrivacyAgree;

  protected DialogPermissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDialogPrivacyInfo, android.widget.TextView tvDialogPrivacyAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogPrivacyInfo = tvDialogPrivacyInfo;
    this.tvDialogPrivacyAgree = tvDialogPrivacyAgree;
  }

  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPermissionLayoutBinding>inflateInternal(inflater, R.layout.dialog_permission_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionLayoutBinding bind(@NonNull View view) {
    return (DialogPermissionLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_permission_layout);
  }
}
