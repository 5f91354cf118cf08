package com.galtalin.lib.dialog

import androidx.databinding.ViewDataBinding

/** Builds a dialog on a data-binding layout: `setLayout(..)`/`layout = ..`, `setAction { binding, dialog -> }`/`action = ..`. */
fun <VB : ViewDataBinding> bindDialog(block: DataBindingDialog<VB>.() -> Unit): BaseDialog =
    DataBindingDialog<VB>().apply(block)
