/*
 * Binds the item_viewpager_live_wallpaper_details layout and carries one bindable property, a
 * WallpagerResourceModel under viewModel. The subclass implements the setter, and getViewModel
 * returns the stored value, which is null before any set. The static inflate methods and bind
 * create or attach instances through the default binding component.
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
 * Binding of R.layout.item_viewpager_live_wallpaper_details: one full-screen live wallpaper page; the fragment fills it.
 */
public abstract class ItemViewpagerLiveWallpaperDetailsBinding extends ViewDataBinding {
  /**
   * Bindable, giving it the BR.viewModel id that setVariable matches. It is protected so the
   * subclass's setter can write it.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel mViewModel;

  protected ItemViewpagerLiveWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass only stores the model, and a change does not by itself refresh any view.
   */
  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemViewpagerLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemViewpagerLiveWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_viewpager_live_wallpaper_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewpagerLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied; the caller adds the page root to
    // its container.
    return inflate(inflater, null, false);
  }

  public static ItemViewpagerLiveWallpaperDetailsBinding bind(@NonNull View view) {
    // The view must have been inflated from item_viewpager_live_wallpaper_details, or the cast
    // does not hold.
    return (ItemViewpagerLiveWallpaperDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_viewpager_live_wallpaper_details);
  }
}
