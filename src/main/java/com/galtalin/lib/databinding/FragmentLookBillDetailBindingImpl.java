/*
 * Concrete bill-detail binding with no binding expressions. setPage and setViewModel only store
 * the value, onFieldChange reports no change, and executeBindings only clears the dirty flags.
 * Only invalidateAll sets a bit (0x4), so hasPendingBindings is true from an invalidate until the
 * next pass.
 */
package com.galtalin.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalin.lib.BR;
import com.galtalin.lib.R;

public class FragmentLookBillDetailBindingImpl extends FragmentLookBillDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 must match the bindings[1] cast that is passed in as ivBillInfo.
        sViewsWithIds.put(R.id.iv_bill_info, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLookBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLookBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can return false for every id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit ever set; executeBindings reads none of them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong class makes the cast throw.
        if (BR.page == variableId) {
            setPage((com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailFragment Page) {
        // No dirty bit and no rebind request, so setting the page or view model changes nothing in
        // the views.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass, which makes hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
