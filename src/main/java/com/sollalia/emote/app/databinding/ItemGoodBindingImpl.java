/*
 * Fills one product card from a GoodInfo: name, real price, original price with a strike-through,
 * a tag label chosen by isDefault, and selection-dependent background, stroke and text colors on a
 * QMUI round layout. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags, recomputes every derived value when either bit is set, and writes
 * them to the six views. The strike-through paint flag depends only on bit 0x2, so it is applied
 * on full refreshes such as the constructor's first pass, not on each new model.
 */
package com.sollalia.emote.app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.BR;

public class ItemGoodBindingImpl extends ItemGoodBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * All bits set initially, so hasPendingBindings is true until the constructor's invalidateAll
     * sets exactly 0x2, which also turns on the strike-through step.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are mapped; slots 0 to 4 become the private fields below, and slot 5
        // goes to the base class as tvBestTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvBestTag was assigned by the super call, so its binding tag is cleared here with the
        // others before setRootTag ties the root to this binding.
        this.tvBestTag.setTag(null);
        setRootTag(root);
        // Queues the first pass, which carries bit 0x2 and therefore sets the strike-through flag
        // as well as the texts and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is not needed, because 0x2 alone runs
                // both the value block and the strike-through block.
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
        // Only the viewModel id is handled; other ids return false, and a value that is not a
        // GoodInfo throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galtalin.lib.data.bean.GoodInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galtalin.lib.data.bean.GoodInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners and schedules a rebind; no view is touched until executeBindings
        // runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count 0 means no observable fields are watched, so price or selection changes
        // inside the same GoodInfo need another setViewModel or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setViewModel during this pass leaves
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        com.galtalin.lib.data.bean.GoodInfo viewModel = mViewModel;
        java.lang.String realPriceText = null;
        java.lang.String originalPriceText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDefault = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected = false;
        java.lang.Double viewModelOriginalPrice = null;
        java.lang.String viewModelName = null;
        int nameTextColor = 0;
        int realPriceTextColor = 0;
        java.lang.Boolean viewModelIsDefault = null;
        double viewModelRealPrice = 0.0;
        java.lang.String backgroundColor = null;
        java.lang.String strokeColor = null;
        java.lang.String bestTagText = null;
        java.lang.Boolean viewModelIsSelected = null;

        // A null model reads realPrice as 0.0 and the other values as null, and safeUnbox turns
        // the null flags into false, giving unselected styling and the non-default tag. Example:
        // realPrice 12.5 gives realPriceText as the yen sign followed by 12.5, and originalPrice
        // 20.0 gives the fixed original-price prefix followed by 20.0, both through string
        // concatenation of the number.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel.isDefault
                    viewModelIsDefault = (viewModel != null) ? viewModel.isDefault() : null;
                    // read viewModel.realPrice
                    viewModelRealPrice = (viewModel != null) ? viewModel.getRealPrice() : 0.0;
                    // read viewModel.originalPrice
                    viewModelOriginalPrice = (viewModel != null) ? viewModel.getOriginalPrice() : null;
                    // read viewModel.isSelected
                    viewModelIsSelected = (viewModel != null) ? viewModel.isSelected() : null;
                    // read viewModel.name
                    viewModelName = (viewModel != null) ? viewModel.getName() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDefault)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDefault = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDefault);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected);


                    // read "¥" + viewModel.realPrice
                    realPriceText = ("¥"
                            + viewModelRealPrice);
                    // read "原价:¥" + viewModel.originalPrice
                    originalPriceText = ((("原价" + ":¥")+ viewModelOriginalPrice));
            // Bits 0x40 to 0x800 mark the branches taken for isDefault and isSelected in the local
            // flags copy; the displayed values themselves come from the ternaries that follow.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDefault) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected) {
                        dirtyFlags |= 0x8L
                            | 0x20L
                            | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L
                            | 0x10L
                            | 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                    // read safeUnbox(viewModel.isDefault) ? "最划算" : "限时抢购"
                    bestTagText = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDefault ? "最划算" : "限时抢购";
                    // read safeUnbox(viewModel.isSelected) ? #F8E59A : #F8F8F8
                    strokeColor = androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected ? "#F8E59A" : "#F8F8F8";
                    // read safeUnbox(viewModel.isSelected) ? #FEFAE5 : #F8F8F8
                    backgroundColor = androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected ? "#FEFAE5" : "#F8F8F8";
                    // read safeUnbox(viewModel.isSelected) ? #FD875B : #333333
                    realPriceTextColor = Color.parseColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected ? "#FD875B" : "#333333");
                    // read safeUnbox(viewModel.isSelected) ? #A3853A : #333333
                    nameTextColor = Color.parseColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelected ? "#A3853A" : "#333333");
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    // Background and stroke colors go to the round layout as hex strings, while
                    // the name and price colors were parsed into ints beforehand; when selected,
                    // each takes the first string of its pair, and when unselected or the model is
                    // null, the second.
                    com.galtalin.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView1, backgroundColor);
                    com.galtalin.base.binding.BaseBindingAdapterKt.bindQMUIDrawableStrokeColor(this.mboundView1, strokeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            this.mboundView2.setTextColor(nameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, realPriceText);
            this.mboundView3.setTextColor(realPriceTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, originalPriceText);
            // The tag shows the first fixed label when isDefault unboxes to true, and the second
            // otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestTag, bestTagText);
        }
        // Runs only when 0x2 is set, meaning after the constructor or invalidateAll; setViewModel
        // sets just 0x1, so it does not reach this call.
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes the platform strike-through paint flag for the original-price text view to
            // bindTextPaintFlags.
            com.galtalin.base.binding.BaseBindingAdapterKt.bindTextPaintFlags(this.mboundView4, android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
