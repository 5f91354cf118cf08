/*
 * Typed handle on the fragment_mine layout. It exposes five views to the code: the logo image, the
 * app version setting row, a FrameLayout, the member row and a native ad view. It also holds the
 * MineFragment page and MineViewModel fields. The subclass passes the views in and implements the
 * two setters, and the getters return the last stored value or null. inflate and bind both resolve
 * through the default binding component.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.anythink.nativead.api.ATNativeAdView;
import com.galtalin.lib.widget.SettingItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.module.mine.MineFragment;
import com.sollalia.emote.app.module.mine.MineViewModel;

/**
 * Binding of R.layout.fragment_mine: the user header, the VIP row and the setting rows, bound to
 * the page (clicks) and the view model (the user).
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gif;
  @NonNull
  public final QMUIRadiusImageView ivLogo;
  @NonNull
  public final SettingItem layoutAppVersion;
  @NonNull
  public final LinearLayout layoutMember;
  @NonNull
  public final ATNativeAdView mineAdContainer;

  @Bindable
  protected MineFragment mPage;
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The views arrive in this parameter order, not in the order the fields are declared; each one
   * lands in the field of the same name.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView ivLogo,
      SettingItem layoutAppVersion, FrameLayout gif, LinearLayout layoutMember, ATNativeAdView mineAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutAppVersion = layoutAppVersion;
    this.gif = gif;
    this.layoutMember = layoutMember;
    this.mineAdContainer = mineAdContainer;
  }

  /**
   * Null is allowed by the annotation, and the getter then returns null.
   */
  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return (FragmentMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
