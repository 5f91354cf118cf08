/*
 * Shows which of three wallpaper targets is chosen by toggling three tick ImageViews from the view
 * model's set-type LiveData. Setting the view model, or a change in that LiveData, marks a dirty
 * bit and schedules a rebind. executeBindings then reads the value, re-registers observation on
 * slot 0, and shows each tick only for its own number.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class DialogWallpaperTypeBindingImpl extends DialogWallpaperTypeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id'd views take slots 4 to 8, after the four tagged views in slots 0 to 3, so
        // mapBindings is given 9 slots.
        sViewsWithIds.put(R.id.close_dialog, 4);
        sViewsWithIds.put(R.id.set_wallpaper_and_lock_screen, 5);
        sViewsWithIds.put(R.id.set_lock_screen, 6);
        sViewsWithIds.put(R.id.set_wallpaper, 7);
        sViewsWithIds.put(R.id.btn_enter, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Bit 0x1 is LiveData slot 0, 0x2 the view model and 0x4 a full refresh. The 0x7 test in
     * executeBindings covers all three.
     */
    private long mDirtyFlags = -1L;

    public DialogWallpaperTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogWallpaperTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageButton) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.Button) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData read by the layout changed: rebind.
        if (localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Example: slot 0 gives 1L << 0 = 0x1. Returning true lets the base class schedule
                // the rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single view model reference.
        com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.oWallpaperSetType.getValue(): the tick of the chosen target shows
            androidx.lifecycle.MutableLiveData<java.lang.Integer> type = viewModel != null ? viewModel.getOWallpaperSetType() : null;
            // Observes the LiveData in slot 0 and replaces any held for an earlier view model;
            // null drops the old one. LiveData observation needs a lifecycle owner set on the
            // binding.
            updateLiveDataRegistration(0, type);
            java.lang.Integer typeValue = type != null ? type.getValue() : null;
            // The null check guards unboxing. Example: value 1 shows only mboundView2, while null
            // or any value other than 0, 1 or 2 hides all three. INVISIBLE keeps their space.
            this.mboundView1.setVisibility(typeValue != null && typeValue == 0 ? View.VISIBLE : View.INVISIBLE);
            this.mboundView2.setVisibility(typeValue != null && typeValue == 1 ? View.VISIBLE : View.INVISIBLE);
            this.mboundView3.setVisibility(typeValue != null && typeValue == 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
