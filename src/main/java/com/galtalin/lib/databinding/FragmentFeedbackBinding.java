/*
 * Gives the feedback screen typed access to eight views, from the question type row and contact
 * fields to the submit button, and to the page and view model the layout can read. The concrete
 * class finds the views, passes them to the constructor and implements the two setters; inflate
 * and bind go through ViewDataBinding to build it for fragment_feedback.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.R;
import com.galtalin.lib.module.mine.feedback.FeedbackFragment;
import com.galtalin.lib.module.mine.feedback.FeedbackViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/** Binding of fragment_feedback: the question type row, content and contact fields, submit. */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; editFeedbackCont and layoutEditEmail are typed as round frame
   * layouts, while editPhone is the one EditText.
   */
  @NonNull
  public final QMUIRoundFrameLayout editFeedbackCont;
  @NonNull
  public final EditText editPhone;
  @NonNull
  public final QMUIRoundFrameLayout layoutEditEmail;
  @NonNull
  public final QMUIRoundLinearLayout layoutType;
  @NonNull
  public final QMUIRoundButton tvHandleSubmit;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvTit;
  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Last value given to setPage and returned by getPage; null until set.
   */
  @Bindable
  protected FeedbackFragment mPage;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * Each view is stored in the field of the same name, in parameter order; the count goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundFrameLayout editFeedbackCont, EditText editPhone, QMUIRoundFrameLayout layoutEditEmail,
      QMUIRoundLinearLayout layoutType, QMUIRoundButton tvHandleSubmit, TextView tvPhone,
      TextView tvTit, TextView tvTypeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFeedbackCont = editFeedbackCont;
    this.editPhone = editPhone;
    this.layoutEditEmail = layoutEditEmail;
    this.layoutType = layoutType;
    this.tvHandleSubmit = tvHandleSubmit;
    this.tvPhone = tvPhone;
    this.tvTit = tvTit;
    this.tvTypeDesc = tvTypeDesc;
  }

  public abstract void setPage(@Nullable FeedbackFragment Page);

  @Nullable
  public FeedbackFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel ViewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; the view is not
    // added to it.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Reuses an existing view tree instead of inflating; the cast assumes it came from
    // fragment_feedback.
    return (FragmentFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feedback);
  }
}
