/*
 * Gives typed access to the six TextView rows of the question type dialog and creates the binding,
 * either by inflating dialog_select_question_type or by attaching to a view already inflated from
 * it. Both paths go through ViewDataBinding, which builds the concrete class and passes the rows
 * to the constructor.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.R;

/** Binding of dialog_select_question_type: the six question types. */
public abstract class DialogSelectQuestionTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQues01;
  @NonNull
  public final TextView tvQues02;
  @NonNull
  public final TextView tvQues03;
  @NonNull
  public final TextView tvQues04;
  @NonNull
  public final TextView tvQues05;
  @NonNull
  public final TextView tvQues06;

  /**
   * The rows arrive already found, in the same order as the fields, and each is stored once; the
   * count goes to ViewDataBinding unchanged.
   */
  protected DialogSelectQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvQues01, TextView tvQues02, TextView tvQues03, TextView tvQues04, TextView tvQues05, TextView tvQues06) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQues01 = tvQues01;
    this.tvQues02 = tvQues02;
    this.tvQues03 = tvQues03;
    this.tvQues04 = tvQues04;
    this.tvQues05 = tvQues05;
    this.tvQues06 = tvQues06;
  }

  @NonNull
  public static DialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectQuestionTypeBinding>inflateInternal(inflater, R.layout.dialog_select_question_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view stays detached and gets no layout parameters from a parent,
    // so the caller must add it.
    return inflate(inflater, null, false);
  }

  public static DialogSelectQuestionTypeBinding bind(@NonNull View view) {
    return (DialogSelectQuestionTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_question_type);
  }
}
