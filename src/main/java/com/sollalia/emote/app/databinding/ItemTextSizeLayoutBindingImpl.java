/*
 * Concrete binding for a text size choice that writes the size as text and paints the root by the
 * selected flag. setViewModel and invalidateAll set dirty bits and schedule a rebind. Nothing
 * observes the bean, so a changed selection shows only after a new setViewModel or invalidateAll.
 */
package com.sollalia.emote.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.data.bean.TextSizeBean;

/** Shows the size (slot 1); the root is yellow when selected. */
public class ItemTextSizeLayoutBindingImpl extends ItemTextSizeLayoutBinding {
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTextSizeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots from the binding tags: 0 is the root and 1 the size text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTextSizeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask, so a full rebind rewrites both the text and the
            // background.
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
            setViewModel((TextSizeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TextSizeBean viewModel) {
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
            // Snapshot and clear under the lock; a setter racing this pass leaves its bit for the
            // next.
            mDirtyFlags = 0;
        }
        TextSizeBean viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.selected, viewModel.textSize
            boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSelected() : null);
            // String.valueOf turns the size into text, so 24 becomes "24"; with no bean the text
            // is set to null.
            this.mboundView1.setText(viewModel != null ? String.valueOf(viewModel.getTextSize()) : null);
            // safeUnbox maps a missing or null selected to false, so only a true flag gives
            // "#FEC200".
            com.galtalin.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView0, selected ? "#FEC200" : "#F7F8FA");
        }
    }
}
