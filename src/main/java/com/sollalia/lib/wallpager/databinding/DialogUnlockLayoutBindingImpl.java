/*
 * Binds the unlock dialog's two TextViews to a look-video listener and a cancel listener. Each
 * setter stores its listener, sets its own dirty bit, notifies property observers and schedules a
 * rebind. executeBindings swaps the bits out under the lock and updates only the views whose bit,
 * or the full-refresh bit, is set.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class DialogUnlockLayoutBindingImpl extends DialogUnlockLayoutBinding {

    /**
     * Null because no view is looked up by id, so mapBindings fills all three slots from the
     * layout's tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 is the look-video listener, 0x2 the cancel listener and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public DialogUnlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogUnlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known ids. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.onClickLookVideoListener == variableId) {
            setOnClickLookVideoListener((android.view.View.OnClickListener) variable);
            return true;
        }
        if (BR.onClickCancelListener == variableId) {
            setOnClickCancelListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickLookVideoListener(@Nullable android.view.View.OnClickListener onClickLookVideoListener) {
        this.mOnClickLookVideoListener = onClickLookVideoListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickLookVideoListener);
        super.requestRebind();
    }

    @Override
    public void setOnClickCancelListener(@Nullable android.view.View.OnClickListener onClickCancelListener) {
        this.mOnClickCancelListener = onClickCancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickCancelListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs meanwhile marks a fresh bit
        // for another pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setOnClickCancelListener the flags are 0x2. 0x2 & 0x5 is 0, so
        // mboundView1 is left alone. 0x2 & 0x6 is non-zero, so mboundView2 gets the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(mOnClickLookVideoListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(mOnClickCancelListener);
        }
    }
}
