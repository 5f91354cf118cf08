/*
 * Declares the binding for the bill lookup screen, whose layout has no expressions: it still holds
 * a page and view model, and creates the concrete binding by inflating fragment_quick_look_bill or
 * by attaching to a view already inflated from it. The concrete class implements the setters; the
 * getters return the stored values.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.R;
import com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillFragment;
import com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillViewModel;

/** Binding of fragment_quick_look_bill. How to find a bill: text only, no expressions. */
public abstract class FragmentQuickLookBillBinding extends ViewDataBinding {

  /**
   * Stored for the getter only; nothing in this layout reads it.
   */
  @Bindable
  protected QuickLookBillFragment mPage;

  @Bindable
  protected QuickLookBillViewModel mViewModel;

  protected FragmentQuickLookBillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the concrete class, which stores the value and requests a rebind.
   */
  public abstract void setPage(@Nullable QuickLookBillFragment Page);

  @Nullable
  public QuickLookBillFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable QuickLookBillViewModel ViewModel);

  @Nullable
  public QuickLookBillViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuickLookBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentQuickLookBillBinding>inflateInternal(inflater, R.layout.fragment_quick_look_bill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickLookBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static FragmentQuickLookBillBinding bind(@NonNull View view) {
    return (FragmentQuickLookBillBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_quick_look_bill);
  }
}
