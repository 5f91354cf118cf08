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
 * Binding of R.layout.dialog_live_wallpaper_type: target and sound of a live wallpaper.
 */
public abstract class DialogLiveWallpaperTypeBinding extends ViewDataBinding {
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

  @NonNull
  public final android.widget.LinearLayout clickLlSound;

  @NonNull
  public final android.widget.LinearLayout clickLlNosound;

  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel mViewModel;

  protected DialogLiveWallpaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeDialog, android.widget.LinearLayout setWallpaperAndLockScreen, android.widget.LinearLayout setLockScreen, android.widget.LinearLayout setWallpaper, android.widget.Button btnEnter, android.widget.LinearLayout clickLlSound, android.widget.LinearLayout clickLlNosound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.setWallpaperAndLockScreen = setWallpaperAndLockScreen;
    this.setLockScreen = setLockScreen;
    this.setWallpaper = setWallpaper;
    this.btnEnter = btnEnter;
    this.clickLlSound = clickLlSound;
    this.clickLlNosound = clickLlNosound;
  }

  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLiveWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLiveWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_live_wallpaper_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLiveWallpaperTypeBinding bind(@NonNull View view) {
    return (DialogLiveWallpaperTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_wallpaper_type);
  }
}
