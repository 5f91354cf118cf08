/*
 * Gives typed access to the fragment_static_wallpaper_list layout, whose root has no expressions
 * and no named children. A caller either inflates the layout with one of the static inflate
 * methods or attaches to a view already inflated from it with bind. Both paths use the
 * process-wide default binding component, so any adapters installed there apply to this layout
 * too.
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
 * Binding of R.layout.fragment_static_wallpaper_list: registered with the module's mapper; no screen shows it.
 */
public abstract class FragmentStaticWallpaperListBinding extends ViewDataBinding {
  /**
   * The implementing subclass calls this with the root view and zero observed local fields, since
   * the layout watches nothing.
   */
  protected FragmentStaticWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentStaticWallpaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStaticWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStaticWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentStaticWallpaperListBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout, because the cast assumes the binder
    // resolved it to this type.
    return (FragmentStaticWallpaperListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_static_wallpaper_list);
  }
}
