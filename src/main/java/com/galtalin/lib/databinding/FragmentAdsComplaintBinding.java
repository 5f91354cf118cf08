/*
 * Declares the binding for the ads complaint screen: it holds the page and view model the layout
 * can read, and creates the concrete binding by inflating fragment_ads_complaint or by attaching
 * to a view already inflated from it. The concrete class implements the setters and schedules the
 * rebind; the getters return the stored values.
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
import com.galtalin.lib.module.mine.about.complaint.AdsComplaintFragment;
import com.galtalin.lib.module.mine.about.complaint.AdsComplaintViewModel;

/** Binding of fragment_ads_complaint. Ads complaint guide: QQ customer service and the quick bill lookup. */
public abstract class FragmentAdsComplaintBinding extends ViewDataBinding {

  /**
   * Null until setPage is called; the click handling in the concrete class reads it at tap time.
   */
  @Bindable
  protected AdsComplaintFragment mPage;

  @Bindable
  protected AdsComplaintViewModel mViewModel;

  protected FragmentAdsComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable AdsComplaintFragment Page);

  @Nullable
  public AdsComplaintFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AdsComplaintViewModel ViewModel);

  @Nullable
  public AdsComplaintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The runtime class of the result is the one ViewDataBinding picks for this layout id.
    return ViewDataBinding.<FragmentAdsComplaintBinding>inflateInternal(inflater, R.layout.fragment_ads_complaint, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAdsComplaintBinding bind(@NonNull View view) {
    // The cast assumes the view came from fragment_ads_complaint.
    return (FragmentAdsComplaintBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ads_complaint);
  }
}
