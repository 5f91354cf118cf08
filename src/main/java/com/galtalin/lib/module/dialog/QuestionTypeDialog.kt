/*
 * Shows a bottom sheet of six question categories and reports the tapped one through
 * SelectQuesTypeListener. Each result is a label plus a number from 1 to 6. showDialog builds the
 * dialog only when none is cached, so the click handlers keep the listener from the call that
 * built it. hideDialog dismisses the dialog and drops the cached instance, so the next showDialog
 * builds a fresh one.
 */
package com.galtalin.lib.module.dialog

import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.R
import com.galtalin.lib.databinding.DialogSelectQuestionTypeBinding
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog

/**
 * 问题类型选择弹窗，通过回调返回选择结果
 */
class QuestionTypeDialog {

    /**
     * The cached dialog. Tapping an option dismisses it but leaves it stored here, so the next
     * showDialog shows this same instance again.
     */
    private var dialog: BaseDialog? = null

    fun hideDialog() {
        try {
            dialog?.run {
                dismissAllowingStateLoss()
                // Clearing the cache makes the next showDialog rebuild the dialog around the
                // listener passed to that call.
                this@QuestionTypeDialog.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(activity: FragmentActivity, selectQuesTypeListener: SelectQuesTypeListener) {
        // 加缓存，只创建一次 dialog
        if (dialog == null) {
            dialog = bindDialog<DialogSelectQuestionTypeBinding> {
                setLayout(R.layout.dialog_select_question_type)
                setBottomAnimation()
                setWidthScale(1f)
                setDimAmount(0.6f)
                setRadius(0f)

                setAction { binding, dialog ->
                    binding.tvQues01.setOnClickListener {
                        // Each option passes its own fixed label and code. For example, the third
                        // option reports "功能使用" with 3.
                        selectQuesTypeListener.selectResult("账户相关", 1)
                        dialog?.dismiss()
                    }

                    binding.tvQues02.setOnClickListener {
                        selectQuesTypeListener.selectResult("VIP充值使用", 2)
                        dialog?.dismiss()
                    }

                    binding.tvQues03.setOnClickListener {
                        selectQuesTypeListener.selectResult("功能使用", 3)
                        dialog?.dismiss()
                    }

                    binding.tvQues04.setOnClickListener {
                        selectQuesTypeListener.selectResult("内容相关", 4)
                        dialog?.dismiss()
                    }

                    binding.tvQues05.setOnClickListener {
                        selectQuesTypeListener.selectResult("需求建议", 5)
                        dialog?.dismiss()
                    }

                    binding.tvQues06.setOnClickListener {
                        selectQuesTypeListener.selectResult("其他问题", 6)
                        dialog?.dismiss()
                    }
                }
            }
        }
        dialog?.show(activity)
    }

    interface SelectQuesTypeListener {
        fun selectResult(desc: String, type: Int)
    }

}
