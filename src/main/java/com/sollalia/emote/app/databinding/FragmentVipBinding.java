/*
 * Abstract data binding of the VIP screen layout. It holds the pay button, the two lists and the
 * agreement text found at inflation, plus the page and view-model variables. Callers get an
 * instance from inflate or bind, then call setPage and setViewModel. The concrete subclass
 * implements those setters so that each change marks the binding dirty and wires the click
 * listeners on the next rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.module.mine.vip.VipFragment;
import com.sollalia.emote.app.module.mine.vip.VipViewModel;

/**
 * Binding of R.layout.fragment_vip: the equity grid, the goods list, the pay button and the
 * service-agreement text; page and viewModel give the pay and back clicks.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;
  @NonNull
  public final RecyclerView priceRecyclerView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvPrivacy;

  @Bindable
  protected VipFragment mPage;
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * The subclass has already looked up these views from the mapped layout slots. _localFieldCount
   * is how many observables the binding watches.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPay,
      RecyclerView priceRecyclerView, RecyclerView recyclerView, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.priceRecyclerView = priceRecyclerView;
    this.recyclerView = recyclerView;
    this.tvPrivacy = tvPrivacy;
  }

  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_vip and returns the binding that the default component
    // creates for it; attachToRoot works as it does in LayoutInflater.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from fragment_vip; the layout id tells the
    // default component which binding to make.
    return (FragmentVipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vip);
  }
}
