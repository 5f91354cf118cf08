/*
 * Shows an unlock dialog with two buttons: the video button runs action and the cancel button runs
 * closeAction, and either one then dismisses the dialog.
 */
package com.sollalia.lib.wallpager.module.dialog

import androidx.fragment.app.Fragment
import com.galtalin.lib.dialog.bindDialog
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.databinding.DialogUnlockLayoutBinding

object UnlockDialogKtx {
    fun showUnlockDialog(fragment: Fragment, action: () -> Unit, closeAction: () -> Unit) {
        bindDialog<DialogUnlockLayoutBinding> {
            setLayout(R.layout.dialog_unlock_layout)
            setWidthScale(1f)
            setDimAmount(0.6F)
            setAction { binding, dialog ->
                binding.lifecycleOwner = this@bindDialog
                binding.setOnClickLookVideoListener {
                    // Each callback runs before the dismiss; the elvis to Unit keeps the click
                    // lambda's result Unit when dialog is null.
                    action()
                    dialog?.dismiss() ?: Unit
                }

                binding.setOnClickCancelListener {
                    closeAction()
                    dialog?.dismiss() ?: Unit
                }
            }
        }.show(fragment)
    }
}
