/*
 * Binds one emote category tile inside QMUI round widgets, handing the category URL to showGifImg
 * for the radius image view and the name to the text view. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the object lock and, when either is set, reads both values and writes them
 * to the views.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.BR;

public class ItemEmotesTypeBindingImpl extends ItemEmotesTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * All bits set at first, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEmotesTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped; with no includes or id-only views, slots 0 to 2 are the
        // round layout, the radius image and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmotesTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
        // Tags are cleared after capture, and setRootTag ties the root to this binding for later
        // bind lookups.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are written even when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment; any pending 0x1 still triggers the same work, since both
                // bits fall under the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than viewModel; a value of another type fails the cast
        // with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.emote.app.data.bean.EmoteCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.emote.app.data.bean.EmoteCategoryModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals the property change and schedules a rebind; the views are written in
        // executeBindings, not here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model are picked up only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock keeps a concurrent setViewModel's bit
            // for the following pass.
            mDirtyFlags = 0;
        }
        com.sollalia.emote.app.data.bean.EmoteCategoryModel viewModel = mViewModel;
        java.lang.String viewModelCategoryUrl = null;
        java.lang.String viewModelCategoryName = null;

        // With a null model both the URL and the name are null and are passed on unchanged to the
        // adapters below.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel.categoryUrl
                    viewModelCategoryUrl = (viewModel != null) ? viewModel.getCategoryUrl() : null;
                    // read viewModel.categoryName
                    viewModelCategoryName = (viewModel != null) ? viewModel.getCategoryName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // showGifImg receives the possibly null URL for the image view; setText receives the
            // name.
            com.sollalia.emote.app.data.adapter.MainAdapterKt.showGifImg(this.mboundView1, viewModelCategoryUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCategoryName);
        }
    }
}
