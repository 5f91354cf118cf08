/*
 * Concrete binding for the bill lookup layout. It keeps the page and view model so the getters and
 * setVariable work, while every rebind pass only clears the dirty flags, since no view depends on
 * them.
 */
package com.galtalin.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalin.lib.BR;

/**
 * Binds fragment_quick_look_bill, which has no expressions.
 */
public class FragmentQuickLookBillBindingImpl extends FragmentQuickLookBillBinding {

    public FragmentQuickLookBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root alone, because the layout binds no view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentQuickLookBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every slot, here just the root, has its tag cleared before setRootTag stores this
        // binding on it.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only so hasPendingBindings reports a pass due; no code here reads
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts page and view model and returns true, though neither is used; other ids return
        // false.
        if (BR.page == variableId) {
            setPage((com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Marks bit 0x1 and requests a pass that, like every pass here, changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillViewModel ViewModel) {
        // Nothing in the layout reads the view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied flags go unused; resetting mDirtyFlags to 0 is what makes
            // hasPendingBindings false again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions: the layout is static.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
