/*
 * A BaseDialog that takes its view from a layout id if one is set, otherwise from a view passed to
 * setContentView, otherwise from the base class.
 */
package com.galtalin.permission

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtalin.lib.dialog.BaseDialog

class CommonDialog : BaseDialog() {

    private var  mLayoutId:Int? = null
    private var  mContentView:View? = null

    /**
     * Stores the view and passes action to setViewCreate, then returns this so calls can be
     * chained.
     */
    fun setContentView(view: View, action: (View, Dialog) -> Unit): CommonDialog {
        this.mContentView = view
        setViewCreate(action)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = if (mLayoutId!=null) {
            inflater.inflate(mLayoutId!!, container, false)
        } else mContentView?: super.onCreateView(inflater, container, savedInstanceState)
        return view
    }
}
