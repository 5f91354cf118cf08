/*
 * Concrete binding for an emote grid item that feeds the current EmoteModel url to
 * bindGifUrlResource for its image. setViewModel and invalidateAll only set dirty bits and
 * schedule a rebind; the image is updated later in one executeBindings pass.
 */
package com.sollalia.emote.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.data.bean.EmoteModel;

/** Shows the emote's url (a still image or a gif) in the row's image (slot 1). */
public class ItemEmoteBindingImpl extends ItemEmoteBinding {
    @NonNull
    private final ImageView mboundView1;

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEmoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 the image; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemEmoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping any pending 0x1. The 0x2 bit alone still
            // passes the 0x3 mask, so a full rebind redraws the image.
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
            setViewModel((EmoteModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EmoteModel viewModel) {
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
            // Flags are read and cleared under the lock, so a setViewModel arriving during this
            // pass sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        EmoteModel viewModel = mViewModel;
        String viewModelUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.url
            viewModelUrl = (viewModel != null) ? viewModel.getUrl() : null;
            // With no model the url is null, and null is still passed on rather than skipped.
            com.sollalia.emote.app.data.adapter.MainAdapterKt.bindGifUrlResource(this.mboundView1, viewModelUrl);
        }
    }
}
