/*
 * Binds one emote category row, showing its name and marking whether it is selected. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock, reads name and selected
 * from the model, and writes the image visibility, the text and the text color. The three views
 * are captured once in the constructor from the array that mapBindings fills.
 */
package com.sollalia.emote.app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.BR;

public class ItemEmoteTypeBindingImpl extends ItemEmoteTypeBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 means a new model and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemEmoteTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three tagged views; with no includes and no id-only views, slots 0
        // to 2 hold the LinearLayout, ImageView and TextView cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmoteTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once each view is captured, and setRootTag links the root back
        // to this binding so a later bind call can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is still covered because executeBindings
                // treats 0x1 and 0x2 alike through the 0x3 mask.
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
        // Only the viewModel id is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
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
        // Notifies listeners of the viewModel property, then requests a rebind instead of writing
        // views here, so the views change on the next binding pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so edits inside the model after it
        // is set are not seen until setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setViewModel that arrives mid-pass sets
            // a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.sollalia.emote.app.data.bean.EmoteCategoryModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected = false;
        java.lang.String viewModelCategoryName = null;
        java.lang.Boolean viewModelSelected = null;
        int viewModelSelectedViewColorColor333333ViewColorColorFFCE5B = 0;

        // A null model yields a null name and, through safeUnbox, selected false. Example:
        // selected true gives parseColor of the first color string and passes true to isVisible;
        // false or null picks the second color string and passes false.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel.selected
                    viewModelSelected = (viewModel != null) ? viewModel.getSelected() : null;
                    // read viewModel.categoryName
                    viewModelCategoryName = (viewModel != null) ? viewModel.getCategoryName() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected);
            // Bits 0x4 and 0x8 record which branch was taken, and they are set only on the local
            // copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read safeUnbox(viewModel.selected) ? #FFCE5B : #333333
                    viewModelSelectedViewColorColor333333ViewColorColorFFCE5B = androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected ? Color.parseColor("#FFCE5B") : Color.parseColor("#333333");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // isVisible receives the unboxed selected flag for the image, while the text view gets
            // the name and the color computed above.
            com.galtalin.base.binding.BaseBindingAdapterKt.isVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCategoryName);
            this.mboundView2.setTextColor(viewModelSelectedViewColorColor333333ViewColorColorFFCE5B);
        }
    }
}
