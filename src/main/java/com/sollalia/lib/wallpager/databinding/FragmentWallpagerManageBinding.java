/*
 * Binds the fragment_wallpager_manage layout and exposes its TabLayout and ViewPager as final
 * fields, beside two bindable properties: the WallpagerManageFragment as page and a
 * WallpagerManageViewModel as viewModel. The subclass constructor hands the two views in once,
 * after mapping them from the inflated tree, so they cannot be replaced later. Creating or
 * attaching a binding goes through the static methods with the default binding component.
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
 * Binding of R.layout.fragment_wallpager_manage: the static and live tabs.
 */
public abstract class FragmentWallpagerManageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id tab_layout, and never reassigned.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Assigned once from the view with id view_pager, in the same constructor call as tabLayout.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment mPage;

  @Bindable
  protected com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel mViewModel;

  /**
   * The subclass passes the views it found by id, tab layout first and then view pager, and both
   * are stored before any getter or setter can run.
   */
  protected FragmentWallpagerManageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the value, and setVariable routes the BR.page id here.
   */
  public abstract void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment page);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment getPage() {
    return mPage;
  }

  /**
   * Takes the manage view model, and the BR.viewModel id in setVariable reaches this method too.
   */
  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallpagerManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWallpagerManageBinding>inflateInternal(inflater, R.layout.fragment_wallpager_manage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallpagerManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from one, and the caller attaches the returned
    // root.
    return inflate(inflater, null, false);
  }

  public static FragmentWallpagerManageBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_wallpager_manage.
    return (FragmentWallpagerManageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wallpager_manage);
  }
}
