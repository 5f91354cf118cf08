/*
 * Supplies the data-binding mapper of com.galtalin.base, and it maps nothing. Both getDataBinder
 * overloads and convertBrIdToString return null, and getLayoutId returns 0, whatever layout id,
 * tag or BR id is asked for.
 */
package com.galtalin.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of com.galtalin.base, which the app modules collect. The base has no
 * data-binding layouts (its page frame is a plain layout), so it maps no layout and no BR id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
