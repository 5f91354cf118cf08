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
 * Binding of R.layout.dialog_pression_wall: the storage permission note.
 */
public abstract class DialogPressionWallBinding extends ViewDataBinding {
  protected DialogPressionWallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPressionWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPressionWallBinding>inflateInternal(inflater, R.layout.dialog_pression_wall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPressionWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPressionWallBinding bind(@NonNull View view) {
    return (DialogPressionWallBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pression_wall);
  }
}
