/*
 * Binds the feedback form. The email edit text (editPhone) and an unnamed content edit text are
 * two-way bound to the view model's oEmail and oContent LiveData. The type row's click calls the
 * page's onClickQuesType, and the submit button's click calls the view model's onClickSubmit.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears those bits, then reads and pushes only the values whose
 * bits are set. User edits come back through the two InverseBindingListener fields.
 */
package com.galtalin.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalin.lib.BR;
import com.galtalin.lib.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.galtalin.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array;
     * each number must equal the n in the matching bindings[n] cast in the private constructor,
     * and slots 0 to 4 hold the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_type_desc, 5);
        sViewsWithIds.put(R.id.tv_tit, 6);
        sViewsWithIds.put(R.id.edit_feedback_cont, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.layout_edit_email, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The content edit text has no id, so it is kept only here rather than as a public field of
     * the base binding.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Created on first need in executeBindings and then reused, with only its view model swapped.
     */
    private OnClickListenerImpl mViewModelOnClickSubmitAndroidViewViewOnClickListener;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 10-slot array, one slot per index
        // used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is oEmail and slot 1 is oContent,
        // the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.editPhone.setTag(null);
        this.layoutType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHandleSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.galtalin.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by 0x10. Nothing is lost,
                // because every mask in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Ids other than page and viewModel return false so the caller knows this layout lacks
        // that variable; a value of the wrong class makes the cast throw.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.galtalin.lib.module.mine.feedback.FeedbackFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galtalin.lib.module.mine.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.galtalin.lib.module.mine.feedback.FeedbackFragment Page) {
        // No mask in executeBindings checks bit 0x4. The page is read at click time instead, so a
        // new page takes effect on the next click.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galtalin.lib.module.mine.feedback.FeedbackViewModel ViewModel) {
        // Bit 0x8 is in all three masks (0x19, 0x18, 0x1a), so a new model re-reads both LiveData,
        // moves their observers and refreshes the submit listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the slots given to updateLiveDataRegistration; returning true requests
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOEmail, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOContent = null;
        com.galtalin.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelOContentGetValue = null;
        OnClickListenerImpl viewModelOnClickSubmitAndroidViewViewOnClickListener = null;

        // 0x19 is oEmail (0x1), viewModel (0x8) and full refresh (0x10). Example: when only the
        // email LiveData changes, the flags are 0x1, so this block and the editPhone setText run
        // and the 0x18 and 0x1a blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oEmail
                    viewModelOEmail = viewModel.getOEmail();
                }
                // Called even with null, so a missing model or LiveData drops the previous
                // observer in slot 0.
                updateLiveDataRegistration(0, viewModelOEmail);


                if (viewModelOEmail != null) {
                    // read viewModel.oEmail.getValue()
                    viewModelOEmailGetValue = viewModelOEmail.getValue();
                }
        }
        // 0x18 leaves out both LiveData bits because the submit listener depends only on which
        // view model is set.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClickSubmit
                    viewModelOnClickSubmitAndroidViewViewOnClickListener = (((mViewModelOnClickSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.oContent
                    viewModelOContent = viewModel.getOContent();
                }
                updateLiveDataRegistration(1, viewModelOContent);


                if (viewModelOContent != null) {
                    // read viewModel.oContent.getValue()
                    viewModelOContentGetValue = viewModelOContent.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops
            // a loop in which the inverse listener writes oEmail and this line writes it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelOEmailGetValue);
        }
        // Runs only after invalidateAll, so the text watchers and the type-row click are installed
        // once per full invalidation rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            com.galtalin.base.binding.BaseBindingAdapterKt.throttleClick(this.layoutType, mCallback3, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOContentGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.galtalin.base.binding.BaseBindingAdapterKt.throttleClick(this.tvHandleSubmit, viewModelOnClickSubmitAndroidViewViewOnClickListener, null);
        }
    }
    /**
     * mPage is copied to a local so the same value is both checked and called; with no page the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page != null
        boolean pageJavaLangObjectNull = false;
        com.galtalin.lib.module.mine.feedback.FeedbackFragment page = mPage;
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {



            page.onClickQuesType();
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galtalin.lib.module.mine.feedback.FeedbackViewModel value;
        /**
         * executeBindings calls this only with a non-null model, so any listener it hands out has
         * a value for onClick.
         */
        public OnClickListenerImpl setValue(com.galtalin.lib.module.mine.feedback.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }
    /**
     * Called by the watcher on editPhone, it copies the view's text into viewModel.oEmail and does
     * nothing if either is null. The write triggers onChangeViewModelOEmail and a rebind, whose
     * setText then finds the text unchanged.
     */
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oEmail.getValue()
            //         is viewModel.oEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galtalin.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel.oEmail != null
            boolean viewModelOEmailJavaLangObjectNull = false;
            // viewModel.oEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOEmail = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOEmail = viewModel.getOEmail();

                viewModelOEmailJavaLangObjectNull = (viewModelOEmail) != (null);
                if (viewModelOEmailJavaLangObjectNull) {




                    viewModelOEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same path for the content edit text and oContent.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oContent.getValue()
            //         is viewModel.oContent.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.oContent
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oContent != null
            boolean viewModelOContentJavaLangObjectNull = false;
            // viewModel
            com.galtalin.lib.module.mine.feedback.FeedbackViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOContent = viewModel.getOContent();

                viewModelOContentJavaLangObjectNull = (viewModelOContent) != (null);
                if (viewModelOContentJavaLangObjectNull) {




                    viewModelOContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oEmail
        flag 1 (0x2L): viewModel.oContent
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
