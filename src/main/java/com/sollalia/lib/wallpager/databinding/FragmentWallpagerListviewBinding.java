/*
 * Binds the fragment_wallpager_listview layout and carries two bindable properties: the owning
 * WallpagerListFragment as page and a WallpagerListViewModel as viewModel. The subclass provides
 * the setters, and the getters here return whatever was stored last, which is null before any set.
 * New instances come from the static inflate methods, and an existing view is attached with bind;
 * both use the default binding component.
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
 * Binding of R.layout.fragment_wallpager_listview.
 */
public abstract class FragmentWallpagerListviewBinding extends ViewDataBinding {
  /**
   * Marked bindable so the property has the BR.page id that setVariable dispatches on, and
   * protected so the subclass's setter can write it.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.WallpagerListFragment mPage;

  /**
   * Holds the list view model under BR.viewModel, and stays null until a setter or setVariable
   * stores one.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.WallpagerListViewModel mViewModel;

  protected FragmentWallpagerListviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value here, and setVariable with BR.page reaches the same method.
   */
  public abstract void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerListFragment page);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.WallpagerListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerListViewModel viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.WallpagerListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallpagerListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWallpagerListviewBinding>inflateInternal(inflater, R.layout.fragment_wallpager_listview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallpagerListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false mean no parent layout params are applied; the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  public static FragmentWallpagerListviewBinding bind(@NonNull View view) {
    // The view must come from fragment_wallpager_listview, because the cast assumes the binder
    // resolved it to this type.
    return (FragmentWallpagerListviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wallpager_listview);
  }
}
