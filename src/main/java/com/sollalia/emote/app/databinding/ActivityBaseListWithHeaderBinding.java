/*
 * Abstract data-binding class for the list-with-header layout, exposing the three views found by
 * id. Both inflate and bind go through the default binding component. The object actually returned
 * is the generated Impl that the app's binder mapper picks for
 * R.layout.activity_base_list_with_header.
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
import android.widget.LinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
/** Binding of R.layout.activity_base_list_with_header: a header (toolbarLayout, in the collapsing app bar) over a pull-to-refresh list. */
public abstract class ActivityBaseListWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final QMUIPullRefreshLayout refreshLayoutView;
  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * The Impl passes 0 for _localFieldCount, because it watches no observable fields. The three
   * views arrive already looked up.
   */
  protected ActivityBaseListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, QMUIPullRefreshLayout refreshLayoutView, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.refreshLayoutView = refreshLayoutView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and creates the binding for its root. With attachToRoot
    // the new view is also added to root.
    return ViewDataBinding.<ActivityBaseListWithHeaderBinding>inflateInternal(inflater, R.layout.activity_base_list_with_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseListWithHeaderBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, since the layout id picks the binding class that
    // the result is cast to.
    return (ActivityBaseListWithHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base_list_with_header);
  }
}
