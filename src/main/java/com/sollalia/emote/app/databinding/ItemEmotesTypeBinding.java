/*
 * Declares the binding type for the item_emotes_type layout: one bindable EmoteCategoryModel slot
 * and static factories that either inflate the layout or attach to a view already inflated from
 * it. Every factory ends in ViewDataBinding's inflateInternal or bind with this layout id. The
 * concrete subclass the data binding runtime supplies implements setViewModel and writes the model
 * into the views.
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

public abstract class ItemEmotesTypeBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel; it stays null until a subclass stores one, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected EmoteCategoryModel mViewModel;

  protected ItemEmotesTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoteCategoryModel viewModel);

  @Nullable
  public EmoteCategoryModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent is used only for the
   * root's layout parameters.
   */
  @NonNull
  public static ItemEmotesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmotesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmotesTypeBinding>inflateInternal(inflater, R.layout.item_emotes_type, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
   * no parent layout parameters.
   */
  @NonNull
  public static ItemEmotesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmotesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmotesTypeBinding>inflateInternal(inflater, R.layout.item_emotes_type, null, false, component);
  }

  /**
   * The view has to be inflated from item_emotes_type, since the result is cast to this binding
   * type.
   */
  public static ItemEmotesTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmotesTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmotesTypeBinding)bind(component, view, R.layout.item_emotes_type);
  }
}
