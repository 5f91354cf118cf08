/*
 * Abstract binding for fragment_emote that carries two variables, the page fragment and its view
 * model. It exposes no views. The variables live in @Bindable fields that the Impl's setters write
 * and mark dirty, while the getters here just read them back.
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
import com.sollalia.emote.app.module.emote.EmoteFragment;
import com.sollalia.emote.app.module.emote.EmoteViewModel;

/** Binding for R.layout.fragment_emote: the grid of emote categories. */
public abstract class FragmentEmoteBinding extends ViewDataBinding {
  @Bindable
  protected EmoteFragment mPage;

  @Bindable
  protected EmoteViewModel mViewModel;

  /**
   * Takes no view arguments, because no view in this layout is looked up by id.
   */
  protected FragmentEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the Impl can record a dirty flag and notify observers when the value changes.
   */
  public abstract void setPage(@Nullable EmoteFragment page);

  @Nullable
  public EmoteFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EmoteViewModel viewModel);

  @Nullable
  public EmoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEmoteBinding>inflateInternal(inflater, R.layout.fragment_emote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEmoteBinding bind(@NonNull View view) {
    return (FragmentEmoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emote);
  }
}
