package com.galtalin.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.databinding.AhzxDialogLoadingBinding;
import com.galtalin.lib.databinding.AhzxDialogPrivacyPolicyBinding;
import com.galtalin.lib.databinding.AhzxDialogResponseExceptionBinding;

/**
 * Maps this module's layout ids and root tags ("layout/NAME_0") to its binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
      return null;
    }
    if (layoutId == R.layout.ahzx_dialog_response_exception) {
      return new AhzxDialogResponseExceptionBinding(component, view);
    }
    if (layoutId == R.layout.ahzx_dialog_loading) {
      return new AhzxDialogLoadingBinding(component, view);
    }
    if (layoutId == R.layout.ahzx_dialog_privacy_policy) {
      return new AhzxDialogPrivacyPolicyBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag) {
      case "layout/ahzx_dialog_response_exception_0":
        return R.layout.ahzx_dialog_response_exception;
      case "layout/ahzx_dialog_loading_0":
        return R.layout.ahzx_dialog_loading;
      case "layout/ahzx_dialog_privacy_policy_0":
        return R.layout.ahzx_dialog_privacy_policy;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == BR.page ? "page" : id == BR.viewModel ? "viewModel" : id == BR._all ? "_all" : null;
  }
}
