/*
 * Wires the four tappable rows of the about-us layout to the page. Each row gets a numbered
 * listener, and every tap returns through _internalCallbackOnClick, which reads the current page
 * and calls the handler for that number. The listeners are attached once, on the first
 * executeBindings pass after construction, because they look up the page at tap time. Setting the
 * page or view model only marks a bit in mDirtyFlags and schedules a pass that touches no view.
 */
package com.galtalin.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalin.lib.BR;

/**
 * Binds fragment_about_us: slots 1-4 call the page's onClickQqCustomers, onClickAdsComplaint, onClickOnlineFeedback, onClickLookBill on click.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements com.galtalin.lib.generated.callback.OnClickListener.Listener {
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Each listener is built with this binding and a number from 1 to 4, and that number comes
     * back as the sourceId the switch in _internalCallbackOnClick matches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root and 1 to 4 are the rows; no id table is passed because
        // no view is reached by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every slot, root included, has its tag cleared so setRootTag can then store this binding
        // on the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView4 = (android.view.View) bindings[4];
        mCallback1 = new com.galtalin.lib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galtalin.lib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galtalin.lib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galtalin.lib.generated.callback.OnClickListener(this, 4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the attach-clicks bit, the one bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but page and view model, so a caller can tell this layout does
        // not take that variable; a value of the wrong type fails the cast.
        if (BR.page == variableId) {
            setPage((com.galtalin.lib.module.mine.about.AboutUsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galtalin.lib.module.mine.about.AboutUsViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.galtalin.lib.module.mine.about.AboutUsFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Example: with flags at 0 after the first pass, setPage makes them 0x1,
            // hasPendingBindings turns true, and the next pass finds 0x1 & 0x4 equal to 0 and
            // leaves the listeners alone; taps still reach the new page because they read mPage.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galtalin.lib.module.mine.about.AboutUsViewModel ViewModel) {
        // Nothing in the layout reads the view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing under the lock means a setter running during the pass sets a fresh
        // bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The clicks read mPage when they fire, so they are attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            com.galtalin.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView1, mCallback1, null);
            com.galtalin.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView2, mCallback2, null);
            com.galtalin.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView3, mCallback3, null);
            com.galtalin.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView4, mCallback4, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the page cannot turn null between the check and the call.
        com.galtalin.lib.module.mine.about.AboutUsFragment page = mPage;
        if (page == null) {
            return;
        }
        // A sourceId outside 1 to 4 matches no case and the tap is dropped.
        switch(sourceId) {
            case 1: {
                page.onClickQqCustomers(callbackArg_0);
                break;
            }
            case 2: {
                page.onClickAdsComplaint(callbackArg_0);
                break;
            }
            case 3: {
                page.onClickOnlineFeedback(callbackArg_0);
                break;
            }
            case 4: {
                page.onClickLookBill(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
