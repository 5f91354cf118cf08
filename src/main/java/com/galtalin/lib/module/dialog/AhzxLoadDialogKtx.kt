/*
 * Shows and hides one loading dialog from any fragment, keeping it in a single static field.
 * showLoadingDialog hides the old dialog and then builds a fresh one on each call.
 * hideLoadingDialog dismisses the dialog and drops the reference.
 */
package com.galtalin.lib.module.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.galtalin.lib.R
import com.galtalin.lib.databinding.AhzxDialogLoadingBinding
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.dialog.bindDialog
import timber.log.Timber

object AhzxLoadDialogKtx {
    /**
     * One holder is shared by every fragment. Showing again first hides the dialog it holds, so
     * no earlier dialog is left on screen out of hideLoadingDialog's reach.
     */
    @SuppressLint("StaticFieldLeak")
    private var mCommonDialog: BaseDialog? = null

    /**
     * @param message      显示消息体
     * @param backCancel   是否可以点击返回取消
     * @param touchCancel 是否可以触摸取消
     */
    fun Fragment.showLoadingDialog(
        message: String? = null,
        backCancel: Boolean = false,
        touchCancel: Boolean = false
    ) {
        try {
            hideLoadingDialog()
            // A new dialog is built each time, so the message and cancel flags match this call; a
            // null or empty message hides the text view entirely.
            mCommonDialog = bindDialog<AhzxDialogLoadingBinding> {
                setLayout(R.layout.ahzx_dialog_loading)
                setCanceledOnBackPressed(backCancel)
                setCanceledOnTouchOutside(touchCancel)
                setRadius(0f)
                setDimAmount(0.72f)
                setAction { binding, dialog ->
                    //设置信息
                    binding.tvShowMessage.visibility =
                        if (!TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
                    if (!TextUtils.isEmpty(message)) binding.tvShowMessage.text =
                        message
                }
            }
            mCommonDialog?.show(this)
        } catch (e: Exception) {
            Timber.e("Fragment showLoadingDialog error:" + e.message)
            e.printStackTrace()
        }
    }

    fun Fragment.hideLoadingDialog() {
        try {
            // Returns early when no dialog is held.
            if (mCommonDialog == null && mCommonDialog?.isShowing != true) return
            // Once the fragment has saved its state a plain dismiss can fail, so the state-loss
            // variant is used then.
            if (isStateSaved) {
                mCommonDialog?.dismissAllowingStateLoss()
            } else {
                mCommonDialog?.dismiss()
            }
            // The reference is cleared only after a dismiss that did not throw; if dismissing
            // throws, the reference stays.
            mCommonDialog = null
        } catch (e: Exception) {
            Timber.e("Fragment hideLoadingDialog error:" + e.message)
            e.printStackTrace()
        }
    }
}
