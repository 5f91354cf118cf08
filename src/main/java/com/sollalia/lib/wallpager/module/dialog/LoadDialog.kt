/*
 * Holds at most one loading dialog, so callers can show and hide it through a single LoadDialog
 * instance.
 */
package com.sollalia.lib.wallpager.module.dialog

import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.databinding.DialogLoadingLayoutBinding

class LoadDialog {

    /**
     * Non-null only between a showDialog call and the next hideDialog call.
     */
    private var dialog: BaseDialog? = null

    fun hideDialog() {
        try {
            if (dialog != null) {
                // Exceptions during dismissal are printed and not rethrown.
                dialog?.dismissAllowingStateLoss()
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(
        activity: FragmentActivity,
        message: String? = null,
        isCanBack: Boolean = false,
        isShowText: Boolean = false
    ) {
        // The dialog is built only once and then reused. After showDialog(a, "x"), a later
        // showDialog(a, "y") still shows "x", with the first call's flags, until hideDialog clears
        // the field.
        if (dialog == null) {
            dialog = bindDialog<DialogLoadingLayoutBinding> {
                this.setLayout(R.layout.dialog_loading_layout)
                // isCanBack controls both back-press and outside-touch cancellation.
                this.setCanceledOnBackPressed(isCanBack)
                this.setCanceledOnTouchOutside(isCanBack)
                this.setRadius(0f)
                this.setDimAmount(0.7f)
                this.setAction { binding, _ ->
                    binding.isShowText = isShowText
                    binding.message = message
                }
            }
        }
        dialog?.show(activity)
    }

}
