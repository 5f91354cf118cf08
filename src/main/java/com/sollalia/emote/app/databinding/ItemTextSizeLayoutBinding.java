/*
 * Abstract data binding that carries a TextSizeBean to its layout. Created by inflate or bind, it
 * leaves setViewModel to the subclass, which flags the change and schedules a rebind.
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
import com.sollalia.emote.app.data.bean.TextSizeBean;

/** Binding for R.layout.item_text_size_layout: one text size choice. */
public abstract class ItemTextSizeLayoutBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel and by the subclass's executeBindings on each pass.
   */
  @Bindable
  protected TextSizeBean mViewModel;

  protected ItemTextSizeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TextSizeBean viewModel);

  @Nullable
  public TextSizeBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTextSizeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_text_size_layout and returns the binding that the default component builds for
    // it.
    return ViewDataBinding.<ItemTextSizeLayoutBinding>inflateInternal(inflater, R.layout.item_text_size_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTextSizeLayoutBinding bind(@NonNull View view) {
    // Does the same for a view already inflated from that layout.
    return (ItemTextSizeLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_text_size_layout);
  }
}
