/*
 * Creates a CommonDialog with centred, cancellable, lightly dimmed defaults and a time-based tag,
 * then applies the caller's block.
 */
package com.galtalin.permission

import android.view.Gravity

fun commonDialog(dialog: CommonDialog.() -> Unit): CommonDialog {
    val newDialog = CommonDialog()
    newDialog.setRadius(10F)
    newDialog.setDimAmount(0.2F)
    newDialog.setAlpha(1F)
    newDialog.setWidthScale(0.8F)
    newDialog.setGravity(Gravity.CENTER)
    newDialog.setCanceledOnBackPressed(true)
    newDialog.setCanceledOnTouchOutside(true)
    newDialog.setTag(System.currentTimeMillis().toString())
    // The block runs after the defaults, so any setting it makes overrides them.
    dialog.invoke(newDialog)
    return newDialog
}
