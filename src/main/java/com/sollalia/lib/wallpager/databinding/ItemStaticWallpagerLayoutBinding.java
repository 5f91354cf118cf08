/*
 * Offers typed inflate and bind entry points for the item_static_wallpager_layout layout, which
 * has no variables and no named children. Every path goes through the default binding component
 * and returns the implementing subclass as this base type.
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
 * Binding of R.layout.item_static_wallpager_layout: registered with the module's mapper; no screen shows it.
 */
public abstract class ItemStaticWallpagerLayoutBinding extends ViewDataBinding {
  /**
   * Receives zero observed local fields from its subclass, because no observable is watched.
   */
  protected ItemStaticWallpagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStaticWallpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemStaticWallpagerLayoutBinding>inflateInternal(inflater, R.layout.item_static_wallpager_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaticWallpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params apply and attaching the root is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  public static ItemStaticWallpagerLayoutBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from item_static_wallpager_layout.
    return (ItemStaticWallpagerLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_static_wallpager_layout);
  }
}
