/*
 * Abstract binding for the bill-management layout. It exposes the layout's tab layout and view
 * pager and holds the page and view-model variables, whose setters the concrete subclass supplies.
 * The static inflate and bind helpers end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_look_bill_manage, use the default component when none is given, and cast the
 * result to this type.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtalin.lib.R;
import com.galtalin.lib.module.mine.about.bill.LookBillManageFragment;
import com.galtalin.lib.module.mine.about.bill.LookBillManageViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * 收据管理 查看收据
 */
public abstract class FragmentLookBillManageBinding extends ViewDataBinding {

  /**
   * Filled from slot 1 of the bindings array.
   */
  @NonNull
  public final TabLayout tabTopLayout;

  /**
   * Filled from slot 2 of the bindings array.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected LookBillManageFragment mPage;

  @Bindable
  protected LookBillManageViewModel mViewModel;

  /**
   * Both views arrive already found; _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  protected FragmentLookBillManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabTopLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTopLayout = tabTopLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides whether a new value marks bindings dirty or requests a rebind.
   */
  public abstract void setPage(@Nullable LookBillManageFragment Page);

  @Nullable
  public LookBillManageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LookBillManageViewModel ViewModel);

  @Nullable
  public LookBillManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLookBillManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookBillManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLookBillManageBinding>inflateInternal(inflater, R.layout.fragment_look_bill_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLookBillManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookBillManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated without a parent's layout params and is
    // not attached.
    return ViewDataBinding.<FragmentLookBillManageBinding>inflateInternal(inflater, R.layout.fragment_look_bill_manage, null, false, component);
  }

  public static FragmentLookBillManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookBillManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentLookBillManageBinding)bind(component, view, R.layout.fragment_look_bill_manage);
  }
}
