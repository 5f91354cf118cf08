/*
 * Abstract data binding that gives an EmoteModel to a library grid item. Created through inflate
 * or bind, it leaves setViewModel to the subclass so that each assignment can also flag a rebind.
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
import com.sollalia.emote.app.data.bean.EmoteModel;

/** Binding for R.layout.item_library_emote: one emote of a library grid. */
public abstract class ItemLibraryEmoteBinding extends ViewDataBinding {
  @Bindable
  protected EmoteModel mViewModel;

  protected ItemLibraryEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoteModel viewModel);

  @Nullable
  public EmoteModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLibraryEmoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_library_emote and returns the binding that the default component creates for
    // it.
    return ViewDataBinding.<ItemLibraryEmoteBinding>inflateInternal(inflater, R.layout.item_library_emote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLibraryEmoteBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from item_library_emote, using the default
    // component.
    return (ItemLibraryEmoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_library_emote);
  }
}
