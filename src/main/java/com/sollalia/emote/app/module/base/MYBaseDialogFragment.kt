/*
 * Same dialog base as BaseDialogFragment, a main-thread coroutine scope with a transparent,
 * non-cancellable-by-default dialog. Subclasses set up views in initView, which runs before the
 * root view is returned.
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

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(),
    CoroutineScope by MainScope() {
    companion object {
    }

    protected lateinit var mViewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            window!!.setBackgroundDrawable(null)
            window!!.decorView.background = null
            setCancelable(cancelable())//是否可以取消
            setCanceledOnTouchOutside(canceledOnTouchOutside())//点应用外部是否可以取消
            // While canceledOnTouchOutside() is false, this consumes all key events, so the back
            // key cannot close the dialog.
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
        // Views are built here, so mViewBinding must not be touched before onCreateView.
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
        // Cancelling here ends every coroutine launched on this fragment, and the scope cannot be
        // restarted afterward.
        cancel()
    }
}
