/*
 * Abstract binding for activity_main that exposes only tabGroupLayout. inflate and bind route
 * through the default component to the generated Impl for R.layout.activity_main.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.R;
import com.sollalia.emote.app.widget.HomeTabGroup;

/** Binding of activity_main: the fragment container above the bottom tabs. */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final HomeTabGroup tabGroupLayout;

  /**
   * Receives the tab group already found by the Impl, in slot 1.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTabGroup tabGroupLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGroupLayout = tabGroupLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must come from activity_main, because the layout id decides which binding class is
    // created and cast.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
