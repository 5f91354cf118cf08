/*
 * Binds item_wallpager, a FrameLayout root that holds a QMUIRadiusImageView, and shows the model's
 * cover in that image through bindWallpaperCover. Two dirty bits drive it: 0x1 means the view
 * model changed, and 0x2 means everything is invalid. invalidateAll sets 0x2, setViewModel adds
 * 0x1, and each then requests a rebind. executeBindings takes and clears the flags under the lock
 * and re-applies the cover if either bit was set, passing null when there is no model.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class ItemWallpagerBindingImpl extends ItemWallpagerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView1;

    /**
     * -1 sets every bit, so the binding reports pending work before the first invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemWallpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 2 views into bindings[0], the root, and bindings[1], the image;
        // sViewsWithIds is null because no extra view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemWallpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of OR-ing into them, because 0x2 alone already makes
            // executeBindings rebind everything.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel viewModel) {
        this.mViewModel = viewModel;
        // The flag is set under the same lock that executeBindings takes, so a rebind running at
        // the same time either sees 0x1 or leaves it set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The flags are copied and cleared together under the lock, so a setViewModel arriving
        // during this pass sets its bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. For example, flags 0x1 after setViewModel and flags 0x2 after
        // invalidateAll both re-apply the cover.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.cover
            com.sollalia.lib.wallpager.data.adapter.WallpagerAdapterKt.bindWallpaperCover(this.mboundView1, mViewModel != null ? mViewModel.getCover() : null);
        }
    }
}
