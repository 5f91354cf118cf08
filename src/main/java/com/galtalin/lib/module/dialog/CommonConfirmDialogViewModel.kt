/*
 * Holds the title, message, labels and colours for a generic confirm dialog, all of which may be
 * null. The View-taking click methods forward to no-argument hooks that subclasses override.
 */
package com.galtalin.lib.module.dialog

import android.view.View

/**
 * Description:通用的 弹框布局
 */
open class CommonConfirmDialogViewModel(
    val title:String? = null,
    val message:String? = null,
    val negativeLabel: String? = null,
    val positiveLabel:String? = null,
    val negativeColor:Int? = null,
    val positiveColor:Int? = null,
) {
    open fun onClickNegative(){
    }

    open fun onClickPositive(){
    }

    fun onClickNegative(view: View) {
        onClickNegative()
    }

    fun onClickPositive(view: View) {
        onClickPositive()
    }

}
