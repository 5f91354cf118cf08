/*
 * Abstract data binding that carries a TextColorBean to its layout. Obtained from inflate or bind,
 * it leaves setViewModel to the subclass, which flags the change and schedules a rebind.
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
import com.sollalia.emote.app.data.bean.TextColorBean;

/** Binding for R.layout.item_text_color_layout: one colour swatch of the emote maker. */
public abstract class ItemTextColorLayoutBinding extends ViewDataBinding {
  /**
   * Returned as is by getViewModel; the subclass reads it again on each executeBindings pass.
   */
  @Bindable
  protected TextColorBean mViewModel;

  protected ItemTextColorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TextColorBean viewModel);

  @Nullable
  public TextColorBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTextColorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_text_color_layout and returns the binding that the default component makes for
    // it.
    return ViewDataBinding.<ItemTextColorLayoutBinding>inflateInternal(inflater, R.layout.item_text_color_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTextColorLayoutBinding bind(@NonNull View view) {
    // Does the same lookup for a view already inflated from that layout.
    return (ItemTextColorLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_text_color_layout);
  }
}
