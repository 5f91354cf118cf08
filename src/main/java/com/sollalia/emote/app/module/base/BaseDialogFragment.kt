/*
 * Base class for binding-backed dialog fragments that also act as a main-thread coroutine scope.
 * onCreateDialog builds a dialog with cleared backgrounds and cancel rules taken from the two
 * overridable flags. onCreateView inflates the binding and hands control to initView. onDetach
 * cancels the shared scope.
 */
package com.sollalia.emote.app.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.galtalin.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 基础DialogFragment类泛型传入ViewDataBing
 * 使用[ViewDataBinding]进行View的绑定
 * 已让子类还是Dialog的全局背景透明，如需实现圆角要自己设置。
 */
abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(),
    CoroutineScope by MainScope() {

    protected lateinit var mViewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            // Both window and decor backgrounds are cleared so only the inflated layout is drawn,
            // and any rounded corners must come from that layout.
            window!!.setBackgroundDrawable(null)
            window!!.decorView.background = null
            setCancelable(cancelable())//是否可以取消
            setCanceledOnTouchOutside(canceledOnTouchOutside())//点应用外部是否可以取消
            // Returning true consumes every key event, back included, so with the default false
            // flag no key can dismiss or reach the dialog.
            setOnKeyListener { _, _, _ ->
                return@setOnKeyListener !canceledOnTouchOutside()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // mViewBinding is lateinit, so reading it before this assignment throws.
        mViewBinding = invokeInflate(inflater, container)
        initView()//先让实现类初始化好View再把View返回出去
        return mViewBinding.root
    }

    abstract fun initView()

    open fun cancelable(): Boolean {
        return false
    }

    open fun canceledOnTouchOutside(): Boolean {
        return false
    }


    override fun onDetach() {
        super.onDetach()
        // A cancelled MainScope stays cancelled, so coroutines launched from this instance after a
        // later re-attach will not run.
        cancel()
    }

}
