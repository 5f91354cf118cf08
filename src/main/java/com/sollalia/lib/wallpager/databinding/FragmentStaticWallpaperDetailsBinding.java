/*
 * Declares the typed binding for the static wallpaper details screen. It holds a page fragment and
 * a view model as bindable fields with getters and abstract setters. Static factories inflate or
 * attach the layout through the default binding component.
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
 * Binding of R.layout.fragment_static_wallpaper_details.
 */
public abstract class FragmentStaticWallpaperDetailsBinding extends ViewDataBinding {
  /**
   * The subclass only stores this value; its bind pass gives it to no view.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment mPage;

  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel mViewModel;

  /**
   * _localFieldCount counts the observable slots the base class tracks; the subclass passes 0.
   */
  protected FragmentStaticWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment page);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStaticWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStaticWallpaperDetailsBinding bind(@NonNull View view) {
    return (FragmentStaticWallpaperDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_static_wallpaper_details);
  }
}
