/*
 * Typed handle on the fragment_home_emote_listview layout; it exposes no child views, only the
 * HomeEmoteListFragment page and HomeEmoteListViewModel fields that the code sets and reads back.
 * The setters are abstract and implemented by the concrete class, which marks each one dirty. The
 * getters return the stored value, which is null before any set. inflate and bind go through the
 * default binding component.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.module.home.HomeEmoteListFragment;
import com.sollalia.emote.app.module.home.HomeEmoteListViewModel;

/** Binding for R.layout.fragment_home_emote_listview: the emote grid of one home tab. */
public abstract class FragmentHomeEmoteListviewBinding extends ViewDataBinding {
  @Bindable
  protected HomeEmoteListFragment mPage;

  @Bindable
  protected HomeEmoteListViewModel mViewModel;

  /**
   * No view references are passed in, because this binding maps no child view of the layout.
   */
  protected FragmentHomeEmoteListviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable HomeEmoteListFragment page);

  @Nullable
  public HomeEmoteListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeEmoteListViewModel viewModel);

  @Nullable
  public HomeEmoteListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeEmoteListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<FragmentHomeEmoteListviewBinding>inflateInternal(inflater, R.layout.fragment_home_emote_listview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeEmoteListviewBinding bind(@NonNull View view) {
    return (FragmentHomeEmoteListviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_emote_listview);
  }
}
