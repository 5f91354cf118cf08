/*
 * Abstract data binding that carries a PhotoTemplateBean to its layout. Callers create it with
 * inflate or bind and then call setViewModel, which the subclass implements to mark the view dirty
 * and schedule a rebind.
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
import com.sollalia.emote.app.data.bean.PhotoTemplateBean;

/** Binding for R.layout.item_emote_template: one template picture of the emote maker. */
public abstract class ItemEmoteTemplateBinding extends ViewDataBinding {
  @Bindable
  protected PhotoTemplateBean mViewModel;

  protected ItemEmoteTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PhotoTemplateBean viewModel);

  @Nullable
  public PhotoTemplateBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmoteTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates item_emote_template and returns the binding that the default
    // component creates for it.
    return ViewDataBinding.<ItemEmoteTemplateBinding>inflateInternal(inflater, R.layout.item_emote_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmoteTemplateBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from item_emote_template; the layout id tells
    // the default component which binding to make.
    return (ItemEmoteTemplateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_emote_template);
  }
}
