/*
 * Puts an explanation dialog in front of XXPermissions requests. showPermissionDescription either
 * runs its action at once or waits for the dialog's agree button. The request functions pass the
 * XXPermissions request as that action and split its answer three ways: success, fail with a
 * toast, or the settings page after a permanent denial. The plain-parameter variant needs @JvmName
 * because, seen from Java, the extension has the same signature.
 */
package com.galtalin.permission

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galtalin.lib.dialog.bindDialog
import com.galtalin.permission.databinding.DialogPermissionLayoutBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object AhzxPermissionKtx {

    /**
     * Shows the description dialog only while some permission is missing, then requests them.
     * success runs only when every permission is granted. A partial grant or a plain denial calls
     * fail and toasts failMsg.
     */
    fun Fragment.requestPermissionsWithDescription(
        permissions: List<String>,
        description: String,
        failMsg: String,
        fail: (() -> Unit)?,
        success: () -> Unit,
    ) = showPermissionDescription(this, permissions, description) {
        // The request goes through the fragment, and the callbacks below call requireContext. The
        // fragment must still be attached when the answer arrives, or they throw.
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        success()
                    } else {
                        fail?.invoke()
                        Toast.makeText(requireContext(), failMsg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // doNotAskAgain means the system will no longer show the prompt, so only the
                    // settings page can grant these permissions now.
                    if (doNotAskAgain) {
                        Toast.makeText(requireContext(), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show()
                        // A permanent denial skips fail and failMsg and opens the permission
                        // settings page for these permissions instead.
                        XXPermissions.startPermissionActivity(this@requestPermissionsWithDescription, permissions)
                    } else {
                        fail?.invoke()
                        Toast.makeText(requireContext(), failMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /** The same, called as AhzxPermissionKtx.requestPermissionsWithDescription(fragment, ...). */
    @JvmName("requestPermissionsWithDescriptionFor")
    fun requestPermissionsWithDescription(
        fragment: Fragment,
        permissions: List<String>,
        description: String,
        failMsg: String,
        disAgree: (() -> Unit)?,
        agree: () -> Unit,
    ) = fragment.requestPermissionsWithDescription(permissions, description, failMsg, disAgree, agree)

    /**
     * 权限说明提示框，已授权时直接执行 action
     */
    fun showPermissionDescription(
        fragment: Fragment,
        permissions: List<String>,
        description: String,
        action: () -> Unit,
    ) {
        // When everything is already granted, no dialog is shown and action runs at once.
        if (XXPermissions.isGranted(fragment.requireContext(), permissions)) {
            action()
            return
        }

        // Without a tap on agree, action never runs and no permission is requested.
        val dialog = bindDialog<DialogPermissionLayoutBinding> {
            setBottomAnimation()
            setLayout(R.layout.dialog_permission_layout)
            // dialog may be null in this callback, hence the safe call; action runs after the tap
            // either way.
            setAction { binding, dialog ->
                binding.tvDialogPrivacyInfo.text = description
                // action is only invoked from the agree button, after the dialog is dismissed.
                binding.tvDialogPrivacyAgree.setOnClickListener {
                    dialog?.dismiss()
                    action()
                }
            }
        }

        dialog.show(fragment)
    }
}
