/*
 * Abstract data binding that gives an EmoteModel to an emote grid item. Instances come from
 * inflate or bind, and the subclass's setViewModel marks the item for rebinding.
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

/** Binding for R.layout.item_emote: one emote of a category's grid. */
public abstract class ItemEmoteBinding extends ViewDataBinding {
  @Bindable
  protected EmoteModel mViewModel;

  protected ItemEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoteModel viewModel);

  @Nullable
  public EmoteModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.item_emote with the default component, attaching to root as LayoutInflater
    // does when asked.
    return ViewDataBinding.<ItemEmoteBinding>inflateInternal(inflater, R.layout.item_emote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmoteBinding bind(@NonNull View view) {
    return (ItemEmoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_emote);
  }
}
