/*
 * Typed handle on the fragment_emote_listview layout: it exposes the action bar and holds an
 * EmoteListFragment page and an EmoteListViewModel for the code. The abstract setters are
 * implemented by the concrete class, which stores the value and marks it dirty. The getters return
 * the last value set, which is null until a setter runs. inflate and bind both use the default
 * binding component.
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
import com.sollalia.emote.app.module.emote.EmoteListFragment;
import com.sollalia.emote.app.module.emote.EmoteListViewModel;
import com.sollalia.emote.app.widget.ActionBar;

/** Binding for R.layout.fragment_emote_listview: the action bar over a category's emote grid. */
public abstract class FragmentEmoteListviewBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @Bindable
  protected EmoteListFragment mPage;

  @Bindable
  protected EmoteListViewModel mViewModel;

  /**
   * The subclass looks up the action bar view and passes it in here, and it is stored once in a
   * final field.
   */
  protected FragmentEmoteListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
  }

  /**
   * Implemented by the subclass, which also marks the page dirty and notifies listeners of
   * BR.page.
   */
  public abstract void setPage(@Nullable EmoteListFragment page);

  @Nullable
  public EmoteListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EmoteListViewModel viewModel);

  @Nullable
  public EmoteListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEmoteListviewBinding>inflateInternal(inflater, R.layout.fragment_emote_listview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEmoteListviewBinding bind(@NonNull View view) {
    return (FragmentEmoteListviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emote_listview);
  }
}
