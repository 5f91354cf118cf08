/*
 * Binds the item_list_share layout to one ShareBean held in the viewModel property. The
 * implementing subclass turns each set into an icon and a label on the row's views at the next
 * bind pass. This type only holds the value and offers inflate and bind entry points that go
 * through the default binding component.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.R;

/**
 * Binding of R.layout.item_list_share: one share target.
 */
public abstract class ItemListShareBinding extends ViewDataBinding {
  /**
   * Bindable, so it has the BR.viewModel id. While it is null, a bind pass shows resource 0 and
   * null text.
   */
  @Bindable
  protected com.sollalia.lib.wallpager.data.bean.ShareBean mViewModel;

  protected ItemListShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass marks the row dirty, notifies observers and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.ShareBean viewModel);

  @Nullable
  public com.sollalia.lib.wallpager.data.bean.ShareBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemListShareBinding>inflateInternal(inflater, R.layout.item_list_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied; when inflating rows, passing the
    // list's container to the three-argument form avoids this.
    return inflate(inflater, null, false);
  }

  public static ItemListShareBinding bind(@NonNull View view) {
    // The view must have been inflated from item_list_share for the cast to hold.
    return (ItemListShareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_list_share);
  }
}
