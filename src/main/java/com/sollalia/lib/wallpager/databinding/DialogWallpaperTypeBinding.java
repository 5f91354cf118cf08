/*
 * Declares the typed binding for the wallpaper target dialog. It exposes the close button, the
 * three target rows and the confirm button as public views so code can attach clicks. It also
 * holds the bindable view model whose LiveData the subclass observes, and offers static factories
 * through the default binding component.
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
 * Binding of R.layout.dialog_wallpaper_type: where a static wallpaper is set (home, lock or both).
 */
public abstract class DialogWallpaperTypeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the subclass found by id, and never null. The
   * subclass's bind pass sets nothing on them.
   */
  @NonNull
  public final android.widget.ImageButton closeDialog;

  @NonNull
  public final android.widget.LinearLayout setWallpaperAndLockScreen;

  @NonNull
  public final android.widget.LinearLayout setLockScreen;

  @NonNull
  public final android.widget.LinearLayout setWallpaper;

  @NonNull
  public final android.widget.Button btnEnter;

  /**
   * Set through the subclass's setViewModel, which also schedules a rebind that reads the view
   * model's set-type LiveData.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, which gives one observable slot for that LiveData.
   */
  protected DialogWallpaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeDialog, android.widget.LinearLayout setWallpaperAndLockScreen, android.widget.LinearLayout setLockScreen, android.widget.LinearLayout setWallpaper, android.widget.Button btnEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.setWallpaperAndLockScreen = setWallpaperAndLockScreen;
    this.setLockScreen = setLockScreen;
    this.setWallpaper = setWallpaper;
    this.btnEnter = btnEnter;
  }

  /**
   * Null is accepted; the bind pass then finds no type value and hides all three ticks.
   */
  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWallpaperTypeBinding bind(@NonNull View view) {
    return (DialogWallpaperTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_wallpaper_type);
  }
}
