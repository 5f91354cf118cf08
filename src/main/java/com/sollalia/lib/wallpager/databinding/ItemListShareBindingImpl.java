/*
 * Fills one share row by mapping the root LinearLayout, an ImageView and a TextView by position;
 * each pass copies the ShareBean's icon and share name into them. Setting the bean marks bit 0x1
 * dirty, notifies listeners of the viewModel property and schedules a rebind, while invalidateAll
 * marks bit 0x2. executeBindings snapshots and clears both bits under the lock, then writes the
 * views when either bit was set.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class ItemListShareBindingImpl extends ItemListShareBinding {

    /**
     * Null since none of the three views needs an id to be found; mapBindings fills slots 0 to 2
     * from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 means viewModel changed and bit 0x2 means invalidate all; the initial -1 is replaced
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemListShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemListShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Each mapped view has its marker tag cleared after it is stored, so no tag is left over
        // from mapping.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate bit and keeps it apart from the 0x1 variable bit, although
            // executeBindings' mask of 0x3 treats both the same.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value that is not a ShareBean throws ClassCastException at the cast; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.data.bean.ShareBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.ShareBean viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs rather than assigns, so an earlier pending invalidate bit survives until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property before the views themselves
        // refresh.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several sets before the next
        // pass result in one write.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under one lock, so a setViewModel on another thread during the pass
        // either lands in this snapshot or marks the flags again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction and one setViewModel the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so both views are written; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.icon and viewModel.shareName
            this.mboundView1.setImageResource(mViewModel != null ? mViewModel.getIcon() : 0);
            // A null bean yields null text here and icon resource 0 on the line above, and a later
            // set fills both again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mViewModel != null ? mViewModel.getShareName() : null);
        }
    }
}
