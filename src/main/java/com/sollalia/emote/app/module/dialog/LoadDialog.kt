/*
 * Shows and hides a 100 dp square loading dialog with a caller-chosen background color. Each
 * instance holds at most one dialog.
 */
package com.sollalia.emote.app.module.dialog

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog
import com.sollalia.emote.app.R
import com.sollalia.emote.app.databinding.DialogLoadingBinding
import com.sollalia.emote.app.utils.dp2px

class LoadDialog {

    private var dialog: BaseDialog? = null

    fun hideDialog() {
        // If dismissing throws, the trace is printed and the field stays set.
        try {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(activity: FragmentActivity, @ColorInt color: Int, isCanBack: Boolean) {
        // The field is cleared only by hideDialog, so a repeat call without it shows nothing.
        if (dialog == null) {
            dialog = bindDialog<DialogLoadingBinding> {
                canceledOnBackPressed = isCanBack
                canceledOnTouchOutside = isCanBack
                width = 100.dp2px()
                height = 100.dp2px()
                layout = R.layout.dialog_loading
                // Colors the binding's parent view with the requested color.
                action = { binding, _ ->
                    binding.parent.setBackgroundColor(color)
                }
            }
            dialog?.show(activity )
        }
    }
}
