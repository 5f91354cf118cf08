package com.sollalia.emote.app.module.dialog

import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog
import com.sollalia.emote.app.R
import com.sollalia.emote.app.databinding.DialogShareBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 *  分享Dialog
 */
class ShareDialog {

    private var dialog: BaseDialog? = null

    fun hideDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun showDialog(activity: FragmentActivity, isCanBack: Boolean, actionWechat: () -> Unit, actionQQ: () -> Unit) {
        // Only one dialog per instance; a repeat call while shown does nothing. One closed by
        // back or an outside tap is no longer added, and a new one is built.
        if (dialog?.isAdded != true) {
            dialog = bindDialog<DialogShareBinding> {
                canceledOnBackPressed = isCanBack
                canceledOnTouchOutside = isCanBack
                setBottomAnimation()
                // Spans the full screen width.
                width = QMUIDisplayHelper.getScreenWidth(activity)
                layout = R.layout.dialog_share
                action = { binding, _ ->
                    binding.ivDialogClose.setOnClickListener {
                        hideDialog()
                    }
                    binding.layoutShareQq.setOnClickListener {
                        // Hidden first, so the field is already null when the callback runs and
                        // the callback can call showDialog again.
                        hideDialog()
                        actionQQ()
                    }
                    binding.layoutShareWechat.setOnClickListener {
                        hideDialog()
                        actionWechat()
                    }
                }
            }
            dialog?.show(activity)
        }
    }
}
