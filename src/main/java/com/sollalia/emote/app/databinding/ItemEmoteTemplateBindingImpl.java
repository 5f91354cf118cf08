/*
 * Concrete binding for a template item that passes the bean's photoResId to bindImageResource for
 * the image in slot 1. setViewModel and invalidateAll set dirty bits and schedule a rebind. Bit
 * 0x1 marks a new bean and 0x2 a full rebind; either one triggers the image update.
 */
package com.sollalia.emote.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.data.bean.PhotoTemplateBean;

/** Shows the template's picture (slot 1). */
public class ItemEmoteTemplateBindingImpl extends ItemEmoteTemplateBinding {
    @NonNull
    private final View mboundView0;
    @NonNull
    private final ImageView mboundView1;

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEmoteTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, root and image, from the layout's binding tags; no ids map
        // to extra slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemEmoteTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so the first pass draws the image even
        // before any bean is set.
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
            setViewModel((PhotoTemplateBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PhotoTemplateBean viewModel) {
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
            // the next one.
            mDirtyFlags = 0;
        }
        PhotoTemplateBean viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.photoResId
            int viewModelPhotoResId = (viewModel != null) ? viewModel.getPhotoResId() : 0;
            // With no bean the id is 0, which Android reserves as no resource; it is still passed
            // on.
            com.sollalia.emote.app.data.adapter.MainAdapterKt.bindImageResource(this.mboundView1, viewModelPhotoResId);
        }
    }
}
