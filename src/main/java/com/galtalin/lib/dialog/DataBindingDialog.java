/*
 * Extends BaseDialog with a data-binding layout. onCreateView inflates the layout id set
 * beforehand and keeps the binding, and onViewCreated hands the binding and the dialog to the
 * action after the base class has rounded the view and run its own callback.
 */
package com.galtalin.lib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dialog bindDialog builds: inflates its data-binding layout and hands the binding and the
 * dialog to the action once the view exists.
 */
public class DataBindingDialog<VB extends ViewDataBinding> extends BaseDialog {
    private int mLayout;
    private Function2<VB, Dialog, Unit> mAction;
    private VB mBinding;

    public void setLayout(int layout) { mLayout = layout; }

    public int getLayout() { return mLayout; }

    public void setAction(Function2<VB, Dialog, Unit> action) { mAction = action; }

    public Function2<VB, Dialog, Unit> getAction() { return mAction; }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Layout 0 means no layout was set; the binding then stays null, so onViewCreated skips
        // the action.
        if (mLayout == 0) {
            // Recreated by the system without what its builder set: not shown again.
            dismissAllowingStateLoss();
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Inflated without attaching; the dialog puts the returned root into its window itself.
        mBinding = DataBindingUtil.inflate(inflater, mLayout, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so BaseDialog's view callback comes first.
        if (mAction != null && mBinding != null) mAction.invoke(mBinding, getDialog());
    }
}
