/*
 * Implements the manage binding by mapping the LinearLayout root into slot 0 and the tab_layout
 * and view_pager children into slots 1 and 2. It passes the children up to the base constructor as
 * its public fields. Page and viewModel are stored only, because no expression reads them. The
 * bind pass resets the dirty flag and writes no view.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class FragmentWallpagerManageBindingImpl extends FragmentWallpagerManageBinding {

    /**
     * Maps each child id to its slot in the bindings array: tab_layout to 1 and view_pager to 2,
     * with slot 0 kept for the root. mapBindings walks the tree and places each view it finds at
     * its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentWallpagerManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two ids above; the count must exceed the highest
        // slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWallpagerManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 1 and 2 to the widget types the base constructor expects, and a view of
        // another class at either id would make the cast throw ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its marker tag cleared, since the two children were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Dispatches by BR id. A wrong class for a matched id throws ClassCastException, and an id
        // that matches neither branch returns false with nothing stored.
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment page) {
        // Stores the reference without marking dirty or requesting a rebind, since no view depends
        // on it.
        this.mPage = page;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel viewModel) {
        // Same as setPage: nothing is rebound, and getViewModel simply returns the new value.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass, because the tabs and pager take no bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
