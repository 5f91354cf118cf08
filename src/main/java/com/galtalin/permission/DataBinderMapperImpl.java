/*
 * Tells the data-binding runtime which binding class belongs to this module's one layout. It
 * matches the layout id and the tag that the layout's root carries.
 */
package com.galtalin.permission;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalin.permission.databinding.DialogPermissionLayoutBinding;

/** Data-binding mapper of com.galtalin.permission (collected by the app's mapper): its one dialog layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG = "layout/dialog_permission_layout_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both the id and the root tag must match. Any other view or layout gets null, which leaves it
    // to the other mappers.
    return layoutId == R.layout.dialog_permission_layout && TAG.equals(view.getTag())
        ? new DialogPermissionLayoutBinding(component, view) : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? R.layout.dialog_permission_layout : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
