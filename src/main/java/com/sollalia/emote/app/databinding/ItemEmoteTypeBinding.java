/*
 * Declares the binding type for the item_emote_type layout: one bindable EmoteCategoryModel slot
 * and static factories that either inflate the layout or attach to a view already inflated from
 * it. Every factory ends in ViewDataBinding's inflateInternal or bind with the layout id. The
 * concrete subclass the data binding runtime returns implements setViewModel and the view updates.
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
import com.sollalia.emote.app.data.bean.EmoteCategoryModel;

public abstract class ItemEmoteTypeBinding extends ViewDataBinding {
  /**
   * Holds the model last given to setViewModel; it is null until a subclass stores one, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected EmoteCategoryModel mViewModel;

  protected ItemEmoteTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoteCategoryModel viewModel);

  @Nullable
  public EmoteCategoryModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the parent only supplies layout
   * parameters to the inflated root.
   */
  @NonNull
  public static ItemEmoteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmoteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmoteTypeBinding>inflateInternal(inflater, R.layout.item_emote_type, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and
   * without parent layout parameters.
   */
  @NonNull
  public static ItemEmoteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmoteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmoteTypeBinding>inflateInternal(inflater, R.layout.item_emote_type, null, false, component);
  }

  /**
   * The view must come from item_emote_type, because the result is cast to this binding type.
   */
  public static ItemEmoteTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmoteTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmoteTypeBinding)bind(component, view, R.layout.item_emote_type);
  }
}
