/*
 * Applies the action bar's seven bound values to its views and rebinds only what changed. Each
 * setter stores its value, ORs its own bit into mDirtyFlags, notifies listeners of that property
 * and requests a rebind; invalidateAll sets bit 0x80 instead. executeBindings takes the bits and
 * clears them under the lock, then tests one mask per view property. Each mask combines one
 * value's bit with 0x80, so a new title resets only the title text, while a full invalidate
 * rewrites everything. The two flags and the color go through safeUnbox, so null acts as false or
 * 0.
 */
package com.sollalia.emote.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtalin.lib.data.adapter.MainAdapterKt;
import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.R;

public class ViewActionBarBindingImpl extends ViewActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the right container is found by id, at slot 5; slots 1 to 4 hold the views that
        // take bound values and slot 0 holds the root, which gives mapBindings a size of 6.
        sViewsWithIds.put(R.id.view_action_bar_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the center title, slot 1 the back image, slot 5 the right container, slot 3
        // the right image and slot 4 the right text button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCenterTitle.setTag(null);
        this.viewActionBarImgBack.setTag(null);
        this.viewActionBarRightImg.setTag(null);
        this.viewActionBarRightText.setTag(null);
        setRootTag(root);
        // Sets 0x80 so the first pass applies all seven values, with null flags and a null color
        // unboxed to false and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate bit and every mask in executeBindings includes it;
                // assigning it also clears the all-ones start value.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false; a known id given a value of the wrong type fails its cast with
        // a ClassCastException.
        if (BR.icon == variableId) {
            setIcon((Integer) variable);
        }
        else if (BR.rightImg == variableId) {
            setRightImg((Boolean) variable);
        }
        else if (BR.rightTitle == variableId) {
            setRightTitle((String) variable);
        }
        else if (BR.rightText == variableId) {
            setRightText((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.rightIcon == variableId) {
            setRightIcon((Integer) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter sets its own bit: icon 0x1, rightImg 0x2, rightTitle 0x4, rightText 0x8, title
     * 0x10, rightIcon 0x20 and titleColor 0x40.
     */
    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setRightImg(@Nullable Boolean RightImg) {
        this.mRightImg = RightImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightImg);
        super.requestRebind();
    }
    public void setRightTitle(@Nullable String RightTitle) {
        this.mRightTitle = RightTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightTitle);
        super.requestRebind();
    }
    public void setRightText(@Nullable Boolean RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setRightIcon(@Nullable Integer RightIcon) {
        this.mRightIcon = RightIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.rightIcon);
        super.requestRebind();
    }
    public void setTitleColor(@Nullable Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleColor);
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
            // Because the flags are cleared inside the lock, a setter that runs during this pass
            // sets a new bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        java.lang.Boolean rightImg = mRightImg;
        java.lang.String rightTitle = mRightTitle;
        java.lang.Boolean rightText = mRightText;
        java.lang.String title = mTitle;
        java.lang.Integer titleColor = mTitleColor;
        java.lang.Integer rightIcon = mRightIcon;
        boolean rightImgShown = false;
        boolean rightTextShown = false;
        int titleColorInt = 0;

        // 0x82 is rightImg or invalidate; rightImgShown is computed here and used again at the
        // matching isShow call.
        if ((dirtyFlags & 0x82L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(rightImg)
                    rightImgShown = androidx.databinding.ViewDataBinding.safeUnbox(rightImg);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(rightText)
                    rightTextShown = androidx.databinding.ViewDataBinding.safeUnbox(rightText);
        }
        // A null titleColor unboxes to 0, which as a color int is fully transparent, so the title
        // text would not be visible.
        if ((dirtyFlags & 0xc0L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(titleColor)
                    titleColorInt = androidx.databinding.ViewDataBinding.safeUnbox(titleColor);
        }
        // Example: after only setTitle the flags are 0x10; 0x90 matches here and every other mask
        // below misses, so only the title text is rewritten.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterTitle, title);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvCenterTitle.setTextColor(titleColorInt);
        }
        // The icon reaches loadRounded as a boxed Integer, null included; setting only the icon
        // gives flags 0x1, which matches only this mask.
        if ((dirtyFlags & 0x81L) != 0) {

            MainAdapterKt.loadRounded(this.viewActionBarImgBack, icon);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Only rightImg decides visibility here; rightIcon, applied separately under 0xa0,
            // changes the image without showing it.
            com.galtalin.base.binding.BaseBindingAdapterKt.isShow(this.viewActionBarRightImg, rightImgShown, null, null, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Like the back icon, a null rightIcon reaches loadRounded unchanged.
            MainAdapterKt.loadRounded(this.viewActionBarRightImg, rightIcon);
        }
        // The right button's text and its visibility are separate values: rightTitle sets the text
        // under 0x84, and rightText decides visibility under 0x88.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewActionBarRightText, rightTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.galtalin.base.binding.BaseBindingAdapterKt.isShow(this.viewActionBarRightText, rightTextShown, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): rightImg
        flag 2 (0x4L): rightTitle
        flag 3 (0x8L): rightText
        flag 4 (0x10L): title
        flag 5 (0x20L): rightIcon
        flag 6 (0x40L): titleColor
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
