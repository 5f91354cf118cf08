/*
 * Abstract binding for fragment_emote_detail that exposes the action bar and the pager. It also
 * holds the page fragment and its view model as @Bindable variables. The Impl fills in the action
 * bar's right image and icon, and takes the four button click handlers from the page.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sollalia.emote.app.R;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;
import com.sollalia.emote.app.module.emote.EmoteDetailFragment;
import com.sollalia.emote.app.module.emote.EmoteDetailViewModel;
import com.sollalia.emote.app.widget.ActionBar;
/** Binding of R.layout.fragment_emote_detail: the emote pager with its action bar and the browse and save buttons. */
public abstract class FragmentEmoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;
  @NonNull
  public final ViewPager viewPager;
  @Bindable
  protected EmoteDetailFragment mPage;
  @Bindable
  protected EmoteDetailViewModel mViewModel;

  /**
   * The Impl passes actionBar from slot 1 and viewPager from slot 6 of its 7-slot array.
   */
  protected FragmentEmoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the Impl decides whether a change marks flags and schedules a pass. Only setPage
   * there does both.
   */
  public abstract void setPage(@Nullable EmoteDetailFragment page);

  @Nullable
  public EmoteDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EmoteDetailViewModel viewModel);

  @Nullable
  public EmoteDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEmoteDetailBinding>inflateInternal(inflater, R.layout.fragment_emote_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEmoteDetailBinding bind(@NonNull View view) {
    return (FragmentEmoteDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emote_detail);
  }
}
