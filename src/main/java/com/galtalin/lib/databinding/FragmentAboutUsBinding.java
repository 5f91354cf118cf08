/*
 * Declares the binding for the about-us screen: it holds the page and view model the layout can
 * read, and creates the concrete binding by inflating fragment_about_us or by attaching to a view
 * already inflated from it. Setting is left to the concrete class, which also schedules a rebind;
 * the getters here return what was last set.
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
import com.galtalin.lib.module.mine.about.AboutUsFragment;
import com.galtalin.lib.module.mine.about.AboutUsViewModel;

/** Binding of fragment_about_us. Complaints and feedback: QQ customer service, ads complaint, online feedback, look bill. */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {

  /**
   * Holds the last value passed to setPage; null until one is set.
   */
  @Bindable
  protected AboutUsFragment mPage;

  @Bindable
  protected AboutUsViewModel mViewModel;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable AboutUsFragment Page);

  @Nullable
  public AboutUsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel ViewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned view.
    return inflate(inflater, null, false);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_about_us.
    return (FragmentAboutUsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about_us);
  }
}
