/*
 * Concrete binding for a colour swatch that paints the root and the inner swatch through
 * bindQMUIDrawableBgColor. setViewModel and invalidateAll set dirty bits and schedule a rebind.
 * The root's colour comes from the bean's selected flag and the swatch's from its colour string.
 * No field is observed, so a new selection shows only after setViewModel or invalidateAll.
 */
package com.sollalia.emote.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.data.bean.TextColorBean;

/** Fills the swatch (slot 1) with the bean's colour; the frame (root) is yellow when selected. */
public class ItemTextColorLayoutBindingImpl extends ItemTextColorLayoutBinding {
    @NonNull
    private final View mboundView0;
    @NonNull
    private final View mboundView1;

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTextColorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots from the binding tags: 0 is the frame (root) and 1 the swatch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTextColorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((TextColorBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TextColorBean viewModel) {
        this.mViewModel = viewModel;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter racing this pass leaves its bit for
            // the next.
            mDirtyFlags = 0;
        }
        TextColorBean viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.selected, viewModel.color
            boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSelected() : null);
            // The white default applies only when there is no bean; a bean whose colour is null
            // passes null on.
            String viewModelColor = (viewModel != null) ? viewModel.getColor() : "#FFFFFF";
            // safeUnbox turns a missing or null selected into false. So a null bean gives the
            // unselected "#F7F8FA", and selected = true gives "#FEC200".
            com.galtalin.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView0, selected ? "#FEC200" : "#F7F8FA");
            com.galtalin.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView1, viewModelColor);
        }
    }
}
