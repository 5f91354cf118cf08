/*
 * Base type for the item_wallpager binding. It holds the WallpagerResourceModel the item shows and
 * leaves it to the subclass's setViewModel to decide how a new model reaches the views. The static
 * inflate and bind methods create a binding, or attach one to an existing view, through the
 * default DataBindingComponent.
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
 * Binding of R.layout.item_wallpager: the cover of one wallpaper in a list.
 */
public abstract class ItemWallpagerBinding extends ViewDataBinding {
  @Bindable
  protected com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemWallpagerBindingImpl passes 0.
   */
  protected ItemWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemWallpagerBinding>inflateInternal(inflater, R.layout.item_wallpager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is inflated detached, and the caller must
    // add it to a parent itself.
    return inflate(inflater, null, false);
  }

  public static ItemWallpagerBinding bind(@NonNull View view) {
    // The cast assumes that the view was inflated from item_wallpager; a view from another layout
    // yields a binding of another type.
    return (ItemWallpagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_wallpager);
  }
}
