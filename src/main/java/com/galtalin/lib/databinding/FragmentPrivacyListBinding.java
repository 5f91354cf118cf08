/*
 * Abstract binding for the privacy-list layout. It exposes no views and holds only the page and
 * view-model variables, whose setters the concrete subclass supplies. The static inflate and bind
 * helpers end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_privacy_list, use
 * the default component when none is passed, and cast the result to this type.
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

import com.galtalin.lib.R;
import com.galtalin.lib.module.mine.privacy.PrivacyListFragment;
import com.galtalin.lib.module.mine.privacy.PrivacyListViewModel;

public abstract class FragmentPrivacyListBinding extends ViewDataBinding {

  /**
   * The subclass setter writes this and getPage reads it back.
   */
  @Bindable
  protected PrivacyListFragment mPage;

  @Bindable
  protected PrivacyListViewModel mViewModel;

  /**
   * No views are passed in, so this binding exposes no view fields.
   */
  protected FragmentPrivacyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether a new value marks bindings dirty or requests a rebind.
   */
  public abstract void setPage(@Nullable PrivacyListFragment Page);

  @Nullable
  public PrivacyListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PrivacyListViewModel ViewModel);

  @Nullable
  public PrivacyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyListBinding>inflateInternal(inflater, R.layout.fragment_privacy_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated without a parent's layout params and is
    // not attached.
    return ViewDataBinding.<FragmentPrivacyListBinding>inflateInternal(inflater, R.layout.fragment_privacy_list, null, false, component);
  }

  public static FragmentPrivacyListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentPrivacyListBinding)bind(component, view, R.layout.fragment_privacy_list);
  }
}
