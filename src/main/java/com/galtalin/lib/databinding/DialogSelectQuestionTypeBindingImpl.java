/*
 * Finds the six rows of the question type dialog by id and keeps the bookkeeping ViewDataBinding
 * expects, though the layout binds no data. A pass is requested when the binding is built, and
 * every pass just clears the pending flag.
 */
package com.galtalin.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalin.lib.R;

/** Binds dialog_select_question_type, which has no variables: its six rows are found by id. */
public class DialogSelectQuestionTypeBindingImpl extends DialogSelectQuestionTypeBinding  {

    /**
     * Maps each row id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * seven slots are asked for.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_ques_01, 1);
        sViewsWithIds.put(R.id.tv_ques_02, 2);
        sViewsWithIds.put(R.id.tv_ques_03, 3);
        sViewsWithIds.put(R.id.tv_ques_04, 4);
        sViewsWithIds.put(R.id.tv_ques_05, 5);
        sViewsWithIds.put(R.id.tv_ques_06, 6);
    }

    public DialogSelectQuestionTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogSelectQuestionTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 must match the numbers in the id table, or a field gets the wrong row.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing can change; hasPendingBindings stays true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
