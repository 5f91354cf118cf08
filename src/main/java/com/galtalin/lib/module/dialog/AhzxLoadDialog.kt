/*
 * Shows and hides one dimmed loading dialog per instance. The dialog is built on the first show
 * and dropped on hide, so the next show builds a new one.
 */
package com.galtalin.lib.module.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.R
import com.galtalin.lib.databinding.AhzxDialogLoadingBinding
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog

class AhzxLoadDialog {

    private var dialog: BaseDialog? = null

    fun hideDialog() {
        try {
            if (this.dialog != null) {
                dialog?.dismissAllowingStateLoss()
                // Clearing the reference makes the next showDialog build a new dialog from that
                // call's arguments.
                this.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(activity: FragmentActivity, message: String? = null, isShowText:Boolean = false, isCanBack: Boolean = false) {
        // While a dialog is kept, the message, isShowText and isCanBack from later calls are
        // ignored and the existing dialog is shown again.
        if (dialog == null) {
            dialog = bindDialog<AhzxDialogLoadingBinding> {
                setLayout(R.layout.ahzx_dialog_loading)
                setCanceledOnBackPressed(isCanBack)
                setCanceledOnTouchOutside(isCanBack)
                setRadius(0F)
                setDimAmount(0.72F)
                setAction { binding, dialog ->
                    binding.tvShowMessage.visibility = if (isShowText) View.VISIBLE else View.GONE
                    // A null or empty message leaves the layout's own text.
                    if (!TextUtils.isEmpty(message)) {
                        binding.tvShowMessage.text = message
                    }
                }
            }
        }
        dialog?.show(activity)
    }
}
