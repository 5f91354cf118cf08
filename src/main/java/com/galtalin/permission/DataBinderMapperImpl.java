package com.galtalin.permission;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalin.permission.databinding.DialogPermissionLayoutBindingImpl;

/**
 * Data-binding mapper of com.galtalin.permission, which the app modules collect: its one layout is
 * the permission description dialog, which binds no variable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG = "layout/dialog_permission_layout_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.dialog_permission_layout) {
      return null;
    }
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for dialog_permission_layout is invalid. Received: " + view.getTag());
    }
    return new DialogPermissionLayoutBindingImpl(component, view);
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
    return id == 0 ? "_all" : null;
  }
}
