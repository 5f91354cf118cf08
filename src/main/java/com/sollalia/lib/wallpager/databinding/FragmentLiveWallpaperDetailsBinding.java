/*
 * Declares the typed binding for the live wallpaper details screen. It holds a page fragment and a
 * view model as bindable fields with getters and abstract setters. Static factories inflate or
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
 * Binding of R.layout.fragment_live_wallpaper_details.
 */
public abstract class FragmentLiveWallpaperDetailsBinding extends ViewDataBinding {
  /**
   * The subclass only stores this value; no view reads it in the bind pass.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment mPage;

  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 0.
   */
  protected FragmentLiveWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment page);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel viewModel);

  /**
   * Returns whatever the setter last stored, or null before any call.
   */
  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLiveWallpaperDetailsBinding bind(@NonNull View view) {
    return (FragmentLiveWallpaperDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_wallpaper_details);
  }
}
