/*
 * Concrete binding for activity_main with no variables. mapBindings fills a 2-slot array, with
 * slot 0 the root and slot 1 the tab group. The other overrides do nothing because there is
 * nothing to rebind.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollalia.emote.app.R;
import com.sollalia.emote.app.widget.HomeTabGroup;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * Only the tab group is looked up by id. Its slot, 1, fits the array size 2 passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tab_group_layout, 1);
  }

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (HomeTabGroup) bindings[1]);
    // The tag is cleared first so that setRootTag can mark the root as this binding's.
    root.setTag(null);
    setRootTag(root);
  }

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
