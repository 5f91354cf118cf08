/*
 * Concrete binding with no variables. mapBindings walks the inflated tree once and fills a 4-slot
 * array: slot 0 for the root, and slots 1 to 3 for the views whose ids are in sViewsWithIds. The
 * private constructor then hands those slots to the base fields.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sollalia.emote.app.R;

/** No expressions: only the views found by id. */
public class ActivityBaseListWithHeaderBindingImpl extends ActivityBaseListWithHeaderBinding {
  /**
   * Id to slot: app bar 1, refresh layout 2, toolbar layout 3. The array size 4 is the highest
   * slot plus one.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.refresh_layout_view, 2);
    sViewsWithIds.put(R.id.toolbar_layout, 3);
  }

  public ActivityBaseListWithHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityBaseListWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[2], (android.widget.LinearLayout) bindings[3]);
    // The root's tag is cleared before setRootTag marks the root as belonging to this binding.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Nothing ever changes, so nothing is invalidated or executed, and setVariable refuses every id.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
