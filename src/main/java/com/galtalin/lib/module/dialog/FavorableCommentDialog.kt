/*
 * Shows a rating prompt. Its submit button calls the given interface, its feedback link opens
 * FeedbackFragment, and its close icon just dismisses.
 */
package com.galtalin.lib.module.dialog

import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.R
import com.galtalin.lib.databinding.DialogFavorableCommentBinding
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog
import com.galtalin.lib.module.mine.feedback.FeedbackFragment

/**
 * Description: 好评dialog
 */
class FavorableCommentDialog {

    private var dialog: BaseDialog? = null

    fun showDialog(
        activity: FragmentActivity,
        favorableCommentInterface: FavorableCommentInterface
    ) {
        // The dialog is built once per instance and later calls reuse it, so its click listeners
        // keep the activity and interface from the first call.
        if (dialog == null) {
            dialog = bindDialog<DialogFavorableCommentBinding> {
                setLayout(R.layout.dialog_favorable_comment)
                setRadius(0f)
                setDimAmount(0.72f)
                // 刷新界面
                setAction { dialogFavorableCommentBinding, dialog ->
                    dialogFavorableCommentBinding.run {
                        //提交评论
                        btnSubmit.setOnClickListener {
                            favorableCommentInterface.onFavorableComment()
                            // Each button dismisses the dialog after its action, but the held
                            // instance is kept for the next showDialog.
                            dialog?.dismiss()
                        }
                        //提交反馈
                        tvFeedback.setOnClickListener {
                            FeedbackFragment.start(activity)
                            dialog?.dismiss()
                        }
                        //关闭
                        ivDialogClose.setOnClickListener { dialog?.dismiss() }
                    }
                }
            }
        }
        //显示dialog
        dialog?.show(activity)
    }

}
