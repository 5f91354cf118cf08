/*
 * Draws one text-style item whose root QMUIRoundRelativeLayout takes a background color from the
 * view model's selected flag. setViewModel and invalidateAll record bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes those bits and clears them under the lock. When either
 * the view-model bit or the invalidate bit is set, it reads selected and pushes the matching color
 * through bindQMUIDrawableBgColor.
 */
package com.sollalia.emote.app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ItemTextStyleLayoutBindingImpl extends ItemTextStyleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps tv_show_text to slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.tv_show_text, 1);
    }
    // views
    @NonNull
    private final QMUIRoundRelativeLayout rootLayout;

    public ItemTextStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTextStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
        // Drops the tag that mapBindings relied on, before setRootTag marks the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply a color even if setViewModel is never called;
        // with a null view model, selected unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value; 0x2 on its own
                // still passes the 0x3 test in executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.emote.app.data.bean.TextStyleBean) variable);
        }
        else {
            // Any other variable id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sollalia.emote.app.data.bean.TextStyleBean ViewModel) {
        this.mViewModel = ViewModel;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setter that runs during the rest of
            // this pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.sollalia.emote.app.data.bean.TextStyleBean viewModel = mViewModel;
        java.lang.Boolean viewModelSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = false;
        int rootLayoutBgColor = 0;

        // 0x3 combines the view-model bit and the invalidate bit, so either one triggers a
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected)
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected);
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read safeUnbox(viewModel.selected) ? "#FEC200" : "#F7F8FA"
            rootLayoutBgColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) ? (Color.parseColor("#FEC200")) : (Color.parseColor("#F7F8FA")));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a bean whose getSelected returns true gets the color parsed from "#FEC200";
            // false, a null Boolean or a null bean gets "#F7F8FA".
            com.galtalin.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.rootLayout, rootLayoutBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): safeUnbox(viewModel.selected) is false
        flag 3 (0x8L): safeUnbox(viewModel.selected) is true
    flag mapping end*/
}
