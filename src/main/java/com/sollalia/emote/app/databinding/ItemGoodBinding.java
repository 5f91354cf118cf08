/*
 * Declares the binding type for the item_good layout: one bindable GoodInfo slot, a public handle
 * to the tvBestTag text view, and static factories that inflate the layout or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * the layout id, and the concrete subclass from the data binding runtime implements setViewModel
 * and the view writes.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.data.bean.GoodInfo;
import com.sollalia.emote.app.R;

public abstract class ItemGoodBinding extends ViewDataBinding {
  /**
   * Exposed as a public field because the layout gives this view an id; the subclass passes in
   * slot 5 of its mapped views and writes the tag label into it.
   */
  @NonNull
  public final TextView tvBestTag;

  @Bindable
  protected GoodInfo mViewModel;

  /**
   * Stores the tag view handed over by the subclass constructor, so it is set before the subclass
   * clears its binding tag.
   */
  protected ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBestTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBestTag = tvBestTag;
  }

  public abstract void setViewModel(@Nullable GoodInfo viewModel);

  @Nullable
  public GoodInfo getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only provides the
   * root's layout parameters.
   */
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  /**
   * The view must be inflated from item_good, since the result is cast to this binding type.
   */
  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodBinding)bind(component, view, R.layout.item_good);
  }
}
