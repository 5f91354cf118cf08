/*
 * Declares the binding type for the item_home_emote layout: one bindable EmoteModel slot and
 * static factories that inflate the layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with the layout id, and the concrete
 * subclass supplied by the data binding runtime implements setViewModel and the view updates.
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

public abstract class ItemHomeEmoteBinding extends ViewDataBinding {
  /**
   * Holds the model last given to setViewModel; it is null until a subclass stores one, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected EmoteModel mViewModel;

  protected ItemHomeEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoteModel viewModel);

  @Nullable
  public EmoteModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the parent only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static ItemHomeEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeEmoteBinding>inflateInternal(inflater, R.layout.item_home_emote, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached.
   */
  @NonNull
  public static ItemHomeEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeEmoteBinding>inflateInternal(inflater, R.layout.item_home_emote, null, false, component);
  }

  /**
   * The view has to come from item_home_emote, because the result is cast to this binding type.
   */
  public static ItemHomeEmoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeEmoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeEmoteBinding)bind(component, view, R.layout.item_home_emote);
  }
}
