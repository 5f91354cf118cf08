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
 * Binding of R.layout.dialog_share_layout: the share targets and cancel.
 */
public abstract class DialogShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shareRecycler;

  @Bindable
  protected android.view.View.OnClickListener mOnClickCancelListener;

  protected DialogShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView shareRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareRecycler = shareRecycler;
  }

  public abstract void setOnClickCancelListener(@Nullable android.view.View.OnClickListener onClickCancelListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickCancelListener() {
    return mOnClickCancelListener;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShareLayoutBinding bind(@NonNull View view) {
    return (DialogShareLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_share_layout);
  }
}
