package com.sollalia.emote.app.module.dialog

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.sollalia.emote.app.databinding.DialogTwoBtnBinding
import com.sollalia.emote.app.module.base.MYBaseDialogFragment

/**
 * A title, a message and two buttons: cancel and [sure text][buildDialog]. The buttons go to the
 * [TwoBtnListener]; without one, either button only closes the dialog.
 */
class TwoBtnDialog : MYBaseDialogFragment<DialogTwoBtnBinding>() {

    interface TwoBtnListener {
        fun sure()
        fun cancel()
    }

    companion object {
        fun buildDialog(title: String, content: String, sureText: String) = TwoBtnDialog().apply {
            arguments = bundleOf("title" to title, "content" to content, "sureText" to sureText)
        }
    }

    private var margin = 0
    private var outCancel = true
    private var twoBtnListener: TwoBtnListener? = null

    /** Space in dp between the dialog and each side of the screen. */
    fun setMargin(margin: Int): TwoBtnDialog = apply { this.margin = margin }

    /** Whether Back or a touch outside closes the dialog. */
    fun setOutCancel(outCancel: Boolean): TwoBtnDialog = apply { this.outCancel = outCancel }

    fun setTwoBtnListener(listener: TwoBtnListener) {
        twoBtnListener = listener
    }

    fun show(manager: FragmentManager) = show(manager, "TwoBtnDialog")

    override fun initView() {
        mViewBinding.tvTitle.text = arguments?.getString("title")
        mViewBinding.tvContent.text = arguments?.getString("content")
        mViewBinding.btnSure.text = arguments?.getString("sureText")
        mViewBinding.btnSure.setOnClickListener { twoBtnListener?.sure() ?: dismiss() }
        mViewBinding.btnCancel.setOnClickListener { twoBtnListener?.cancel() ?: dismiss() }
    }

    override fun cancelable() = outCancel

    override fun canceledOnTouchOutside() = outCancel

    override fun onStart() {
        super.onStart()
        val width = QMUIDisplayHelper.getScreenWidth(requireContext()) - 2 * QMUIDisplayHelper.dp2px(requireContext(), margin)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
