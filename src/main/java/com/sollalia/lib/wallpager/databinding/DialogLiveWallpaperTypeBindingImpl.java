package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class DialogLiveWallpaperTypeBindingImpl extends DialogLiveWallpaperTypeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_dialog, 6);
        sViewsWithIds.put(R.id.set_wallpaper_and_lock_screen, 7);
        sViewsWithIds.put(R.id.set_lock_screen, 8);
        sViewsWithIds.put(R.id.set_wallpaper, 9);
        sViewsWithIds.put(R.id.btn_enter, 10);
        sViewsWithIds.put(R.id.click_ll_sound, 11);
        sViewsWithIds.put(R.id.click_ll_nosound, 12);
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
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    private long mDirtyFlags = -1L;

    public DialogLiveWallpaperTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DialogLiveWallpaperTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (android.widget.ImageButton) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.Button) bindings[10], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[12]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData read by the layout changed: rebind.
        if (localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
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
        com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.oWallpaperSetType.getValue(): the tick of the chosen target shows
            androidx.lifecycle.MutableLiveData<java.lang.Integer> type = viewModel != null ? viewModel.getOWallpaperSetType() : null;
            updateLiveDataRegistration(0, type);
            java.lang.Integer typeValue = type != null ? type.getValue() : null;
            this.mboundView1.setVisibility(typeValue != null && typeValue == 0 ? View.VISIBLE : View.INVISIBLE);
            this.mboundView2.setVisibility(typeValue != null && typeValue == 1 ? View.VISIBLE : View.INVISIBLE);
            this.mboundView3.setVisibility(typeValue != null && typeValue == 2 ? View.VISIBLE : View.INVISIBLE);
            // read viewModel.oWallpaperModel.getValue(): 0 with sound, 1 without
            androidx.lifecycle.MutableLiveData<java.lang.Integer> model = viewModel != null ? viewModel.getOWallpaperModel() : null;
            updateLiveDataRegistration(1, model);
            java.lang.Integer modelValue = model != null ? model.getValue() : null;
            this.mboundView4.setVisibility(modelValue != null && modelValue == 0 ? View.VISIBLE : View.INVISIBLE);
            this.mboundView5.setVisibility(modelValue != null && modelValue == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
