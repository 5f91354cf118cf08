/*
 * Lets the data binding runtime create this module's bindings. getLayoutId turns the root view's
 * tag back into a layout id. getDataBinder checks that id against the requested layout and builds
 * that layout's binding class. convertBrIdToString names the variable ids. Layouts it does not
 * know give null.
 */
package com.galtalin.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.databinding.AhzxDialogLoadingBinding;
import com.galtalin.lib.databinding.AhzxDialogPrivacyPolicyBinding;
import com.galtalin.lib.databinding.AhzxDialogResponseExceptionBinding;
import com.galtalin.lib.databinding.DialogFavorableCommentBinding;
import com.galtalin.lib.databinding.DialogSelectQuestionTypeBindingImpl;
import com.galtalin.lib.databinding.FragmentAboutUsBindingImpl;
import com.galtalin.lib.databinding.FragmentAdsComplaintBindingImpl;
import com.galtalin.lib.databinding.FragmentFeedbackBindingImpl;
import com.galtalin.lib.databinding.FragmentLookBillDetailBindingImpl;
import com.galtalin.lib.databinding.FragmentLookBillManageBindingImpl;
import com.galtalin.lib.databinding.FragmentPrivacyListBindingImpl;
import com.galtalin.lib.databinding.FragmentQuickLookBillBindingImpl;

/**
 * Maps this module's layout ids and root tags ("layout/NAME_0") to its binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A view not inflated from one of these layouts has no such tag, and a tag for another layout
    // means the view does not belong to the one asked for; both cases give null.
    if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
      return null;
    }
    // Each branch pairs a layout with its binding class; adding a layout needs a branch here and a
    // tag case in getLayoutId.
    if (layoutId == R.layout.ahzx_dialog_response_exception) {
      return new AhzxDialogResponseExceptionBinding(component, view);
    }
    if (layoutId == R.layout.ahzx_dialog_loading) {
      return new AhzxDialogLoadingBinding(component, view);
    }
    if (layoutId == R.layout.ahzx_dialog_privacy_policy) {
      return new AhzxDialogPrivacyPolicyBinding(component, view);
    }
    if (layoutId == R.layout.dialog_favorable_comment) {
      return new DialogFavorableCommentBinding(component, view);
    }
    if (layoutId == R.layout.dialog_select_question_type) {
      return new DialogSelectQuestionTypeBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_about_us) {
      return new FragmentAboutUsBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_ads_complaint) {
      return new FragmentAdsComplaintBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_feedback) {
      return new FragmentFeedbackBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_look_bill_detail) {
      return new FragmentLookBillDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_look_bill_manage) {
      return new FragmentLookBillManageBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_privacy_list) {
      return new FragmentPrivacyListBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_quick_look_bill) {
      return new FragmentQuickLookBillBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings over several root views are not built here, so every such request gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag is "layout/" plus the layout name plus "_0"; for example "layout/fragment_feedback_0"
    // gives R.layout.fragment_feedback.
    switch (tag) {
      case "layout/ahzx_dialog_response_exception_0":
        return R.layout.ahzx_dialog_response_exception;
      case "layout/ahzx_dialog_loading_0":
        return R.layout.ahzx_dialog_loading;
      case "layout/ahzx_dialog_privacy_policy_0":
        return R.layout.ahzx_dialog_privacy_policy;
      case "layout/dialog_favorable_comment_0":
        return R.layout.dialog_favorable_comment;
      case "layout/dialog_select_question_type_0":
        return R.layout.dialog_select_question_type;
      case "layout/fragment_about_us_0":
        return R.layout.fragment_about_us;
      case "layout/fragment_ads_complaint_0":
        return R.layout.fragment_ads_complaint;
      case "layout/fragment_feedback_0":
        return R.layout.fragment_feedback;
      case "layout/fragment_look_bill_detail_0":
        return R.layout.fragment_look_bill_detail;
      case "layout/fragment_look_bill_manage_0":
        return R.layout.fragment_look_bill_manage;
      case "layout/fragment_privacy_list_0":
        return R.layout.fragment_privacy_list;
      case "layout/fragment_quick_look_bill_0":
        return R.layout.fragment_quick_look_bill;
      default:
        // 0 is no valid resource id, so an unknown tag never equals a requested layout in
        // getDataBinder.
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only the three ids of BR are known; any other id gives null.
    return id == BR.page ? "page" : id == BR.viewModel ? "viewModel" : id == BR._all ? "_all" : null;
  }
}
