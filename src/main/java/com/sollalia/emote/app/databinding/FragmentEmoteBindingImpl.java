/*
 * Concrete binding for fragment_emote that tracks changes to page and view model as bits in
 * mDirtyFlags, and clears those bits in executeBindings without touching any view. The constructor
 * calls invalidateAll, which sets bit 0x4 and requests a rebind. Each setter ORs in its own bit
 * and notifies property observers. executeBindings then zeroes all flags on the next pass.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.emote.app.BR;

/** Binding for R.layout.fragment_emote: the grid of emote categories. */
public class FragmentEmoteBindingImpl extends FragmentEmoteBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no view ids, so mapBindings gets a null map and a 1-slot array for the root.
        sViewsWithIds = null;
    }

    // flag 0 (0x1L): page, flag 1 (0x2L): viewModel, flag 2 (0x4L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEmoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragmentEmoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass sees everything as changed, and schedules that
        // pass.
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
            // True between a setter or invalidateAll and the next executeBindings. For example,
            // setPage after a pass leaves the flags at 0x1, so this returns true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.page (13) goes to setPage and BR.viewModel (20) to setViewModel. Any other id returns
        // false, and an object of the wrong type fails at the cast.
        if (BR.page == variableId) {
            setPage((com.sollalia.emote.app.module.emote.EmoteFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.emote.app.module.emote.EmoteViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.sollalia.emote.app.module.emote.EmoteFragment page) {
        this.mPage = page;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to clear it, so a set
            // and a clear cannot interleave.
            mDirtyFlags |= 0x1L;
        }
        // No rebind is requested here, so the flag waits for the next scheduled pass.
        notifyPropertyChanged(BR.page);
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.emote.app.module.emote.EmoteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no expressions: the page and view model are only held for the code. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
