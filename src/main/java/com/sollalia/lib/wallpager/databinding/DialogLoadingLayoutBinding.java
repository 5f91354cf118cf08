package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.R;

/**
 * Binding of R.layout.dialog_loading_layout: a progress with an optional message.
 */
public abstract class DialogLoadingLayoutBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Boolean mIsShowText;

  @Bindable
  protected java.lang.String mMessage;

  protected DialogLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsShowText(@Nullable java.lang.Boolean isShowText);

  @Nullable
  public java.lang.Boolean getIsShowText() {
    return mIsShowText;
  }

  public abstract void setMessage(@Nullable java.lang.String message);

  @Nullable
  public java.lang.String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLoadingLayoutBinding>inflateInternal(inflater, R.layout.dialog_loading_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingLayoutBinding bind(@NonNull View view) {
    return (DialogLoadingLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading_layout);
  }
}
