/*
 * Implements the list view binding, with the FrameLayout root as the only mapped view. Page and
 * viewModel can be set directly or through setVariable by BR id. No expression in the layout reads
 * either value, so a set only keeps the reference for the getters. Each bind pass just clears the
 * dirty flag.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class FragmentWallpagerListviewBindingImpl extends FragmentWallpagerListviewBinding {

    /**
     * Null because only the root needs mapping, so mapBindings fills slot 0 and nothing else.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at first, then invalidateAll leaves 0x1; the setters never change this
     * flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentWallpagerListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragmentWallpagerListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout dirty and requests the first pass after the root is mapped and tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Dispatches by BR id, and a value of the wrong class for the matched id throws
        // ClassCastException at the cast. For example, setVariable(BR.viewModel, model) stores
        // model and returns true, while an id that matches neither branch returns false and stores
        // nothing.
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.wallpager.module.wallpager.WallpagerListFragment) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.WallpagerListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerListFragment page) {
        // Stores the reference without setting mDirtyFlags or requesting a rebind, since
        // executeBindings reads neither variable.
        this.mPage = page;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerListViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view takes a value from page or viewModel.
            mDirtyFlags = 0;
        }
    }
}
