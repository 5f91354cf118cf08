/*
 * Declares the typed binding for the unlock dialog. It holds two protected click listener fields
 * with getters and abstract setters for the subclass. Static factories inflate or attach the
 * layout through the default binding component.
 */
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
 * Binding of R.layout.dialog_unlock_layout: unlock one use by watching a video, or cancel.
 */
public abstract class DialogUnlockLayoutBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mOnClickLookVideoListener;

  @Bindable
  protected android.view.View.OnClickListener mOnClickCancelListener;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 0 because nothing here is observed.
   */
  protected DialogUnlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickLookVideoListener(@Nullable android.view.View.OnClickListener onClickLookVideoListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickLookVideoListener() {
    return mOnClickLookVideoListener;
  }

  public abstract void setOnClickCancelListener(@Nullable android.view.View.OnClickListener onClickCancelListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickCancelListener() {
    return mOnClickCancelListener;
  }

  @NonNull
  public static DialogUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogUnlockLayoutBinding>inflateInternal(inflater, R.layout.dialog_unlock_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root's layout attributes are not resolved
   * against any container. The three-argument form is the way to get them applied.
   */
  @NonNull
  public static DialogUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUnlockLayoutBinding bind(@NonNull View view) {
    return (DialogUnlockLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_unlock_layout);
  }
}
