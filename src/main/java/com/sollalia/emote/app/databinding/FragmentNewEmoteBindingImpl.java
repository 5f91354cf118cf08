/*
 * Connects the emote maker layout to its page and view model through a 64-bit dirty word. Setters
 * and LiveData callbacks OR in a bit and lead to a rebind. executeBindings copies and clears the
 * word under the lock, then runs only the blocks whose masks overlap it. The two LiveData values
 * are registered again on each run in local slots 0 and 1, so a new value arrives through
 * onFieldChange and schedules only the matching block.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.galtalin.base.binding.BaseBindingAdapterKt;
import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.data.adapter.MainAdapterKt;
import com.sollalia.emote.app.module.emotediy.NewEmoteFragment;
import com.sollalia.emote.app.module.emotediy.NewEmoteViewModel;
import com.sollalia.emote.app.widget.ActionBar;
import com.sollalia.emote.app.widget.ActionBarAdapter;

/**
 * Shows viewModel.mDefaultResId in the picture (slot 2); viewModel.oNewTypeImage shows the
 * template grid (slot 5) in image mode and the text panel (slot 6) in text mode; the two mode
 * buttons (slots 3, 4) call page.onClickSwitchImage/onClickSwitchText. The action bar (slot 1)
 * gets its title and the right title "保存".
 */
public class FragmentNewEmoteBindingImpl extends FragmentNewEmoteBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_content, 7);
        sViewsWithIds.put(R.id.sticker_view, 8);
        sViewsWithIds.put(R.id.style_recycle_view, 9);
        // Only views that carry no expression are listed here, in slots 7 to 10; slots 1 to 6 hold
        // the bound views, which mapBindings fills without this table.
        sViewsWithIds.put(R.id.color_recycle_view, 10);
    }

    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView6;

    /* flag 0 (0x1L): viewModel.mDefaultResId, flag 1 (0x2L): viewModel.oNewTypeImage,
       flag 2 (0x4L): page, flag 3 (0x8L): viewModel, flag 4 (0x10L): invalidateAll */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewEmoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentNewEmoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local slots 0 and 1 for the two LiveData values watched in
        // executeBindings.
        super(bindingComponent, root, 2
            , (ActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fyb.flying.sticker.StickerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.actionBar.setTag(null);
        this.ivShowPhoto.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, yet it overlaps every mask tested in executeBindings (0x19, 0x1a,
            // 0x14, 0x10), so the first run fills all the views.
            mDirtyFlags = 0x10L;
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
        if (BR.page == variableId) {
            setPage((NewEmoteFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewEmoteViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable NewEmoteFragment page) {
        this.mPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        // Unlike the list bindings, this one schedules a rebind, because the click listeners
        // depend on the page.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewEmoteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // With bit 0x8 set, the next run refreshes both LiveData blocks (0x19 and 0x1a both
        // contain 0x8) but leaves the click listeners alone.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Slot 0 is mDefaultResId and slot 1 is oNewTypeImage, matching the
            // updateLiveDataRegistration calls; returning true tells the library that a rebind is
            // needed.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that lands during the run
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewEmoteFragment page = mPage;
        NewEmoteViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.mDefaultResId.getValue()
            MutableLiveData<Integer> resId = viewModel != null ? viewModel.getMDefaultResId() : null;
            updateLiveDataRegistration(0, resId);
            // A null view model or an unset value unboxes to 0 through safeUnbox, so
            // bindImageResource then receives 0.
            MainAdapterKt.bindImageResource(this.ivShowPhoto, safeUnbox(resId != null ? resId.getValue() : null));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.oNewTypeImage.getValue()
            MutableLiveData<Boolean> typeImage = viewModel != null ? viewModel.getONewTypeImage() : null;
            updateLiveDataRegistration(1, typeImage);
            // A missing or unset value unboxes to false, so the grid is given false and the text
            // panel true.
            boolean image = safeUnbox(typeImage != null ? typeImage.getValue() : null);
            BaseBindingAdapterKt.isShow(this.recyclerView, image, null, null, null);
            BaseBindingAdapterKt.isShow(this.mboundView6, !image, null, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null page sets a null listener, which removes any earlier one instead of keeping a
            // handler for an old page.
            this.mboundView3.setOnClickListener(page == null ? null : v -> page.onClickSwitchImage(v));
            this.mboundView4.setOnClickListener(page == null ? null : v -> page.onClickSwitchText(v));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These values are constants, so this block runs only after invalidateAll and never
            // after a variable or LiveData change.
            ActionBarAdapter.setTitle(this.actionBar, "制作表情");
            ActionBarAdapter.setRightText(this.actionBar, true);
            ActionBarAdapter.setRightTitle(this.actionBar, "保存");
        }
    }
}
