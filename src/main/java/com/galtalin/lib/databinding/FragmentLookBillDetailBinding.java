/*
 * Abstract binding for the bill-detail layout. It exposes the layout's one image view and holds
 * the page and view-model variables, whose setters the concrete subclass supplies. Every static
 * inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_look_bill_detail, uses the default component when none is passed, and casts
 * the result to this type.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.R;
import com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailFragment;
import com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailViewModel;

/**
 * 查看收据详情
 */
public abstract class FragmentLookBillDetailBinding extends ViewDataBinding {

  /**
   * Filled from slot 1 of the bindings array by the subclass constructor.
   */
  @NonNull
  public final ImageView ivBillInfo;

  @Bindable
  protected LookBillDetailFragment mPage;

  @Bindable
  protected LookBillDetailViewModel mViewModel;

  /**
   * The view arrives already found; _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  protected FragmentLookBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBillInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBillInfo = ivBillInfo;
  }

  /**
   * The subclass decides whether a new value marks bindings dirty or requests a rebind.
   */
  public abstract void setPage(@Nullable LookBillDetailFragment Page);

  @Nullable
  public LookBillDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LookBillDetailViewModel ViewModel);

  @Nullable
  public LookBillDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLookBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLookBillDetailBinding>inflateInternal(inflater, R.layout.fragment_look_bill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLookBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated without a parent's layout params and is
    // not attached.
    return ViewDataBinding.<FragmentLookBillDetailBinding>inflateInternal(inflater, R.layout.fragment_look_bill_detail, null, false, component);
  }

  public static FragmentLookBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookBillDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentLookBillDetailBinding)bind(component, view, R.layout.fragment_look_bill_detail);
  }
}
