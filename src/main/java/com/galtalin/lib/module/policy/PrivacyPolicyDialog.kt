/*
 * Builds the consent dialog on the data-binding dialog. The action fills the text with two
 * clickable links and wires the buttons, each of which dismisses the dialog and then calls its
 * callback. generateSpan makes a link span that opens a URL in WebPageFragment, with the link text
 * as the title.
 */
package com.galtalin.lib.module.policy

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.R
import com.galtalin.lib.databinding.AhzxDialogPrivacyPolicyBinding
import com.galtalin.lib.dialog.bindDialog
import com.galtalin.lib.module.web.WebPageFragment
import com.galtalin.lib.utils.ChannelUtil

/**
 * The privacy policy dialog of the first launch: links to the user agreement and the privacy
 * policy, and agree / disagree. Only its buttons close it.
 */
object PrivacyPolicyDialog {

    fun show(activity: FragmentActivity, onAgree: () -> Unit, onDisagree: () -> Unit) {
        bindDialog<AhzxDialogPrivacyPolicyBinding> {
            setLayout(R.layout.ahzx_dialog_privacy_policy)
            // With back and outside touches disabled, the user must choose, and the splash screen
            // waits on one of the two callbacks.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setAction { binding, dialog ->
                val color = activity.getColor(R.color.ahzx_policy_link)
                val appName = activity.applicationInfo.loadLabel(activity.packageManager)
                // LinkMovementMethod is needed for the ClickableSpans to receive clicks.
                binding.tvPolicyContent.movementMethod = LinkMovementMethod.getInstance()
                // The text is cleared first and then built by append, which keeps each appended
                // span intact.
                binding.tvPolicyContent.text = ""
                binding.tvPolicyContent.append("欢迎使用$appName！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读")
                binding.tvPolicyContent.append(generateSpan(activity, "《用户协议》", ChannelUtil.getUserUrl(), color))
                binding.tvPolicyContent.append("和")
                binding.tvPolicyContent.append(generateSpan(activity, "《隐私政策》", ChannelUtil.getPrivacyUrl(), color))
                binding.tvPolicyContent.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。")
                binding.btnAgree.setOnClickListener {
                    // Dismissed before the callback, so the dialog is already closed when onAgree
                    // starts the next step.
                    dialog?.dismiss()
                    onAgree()
                }
                binding.btnDisagree.setOnClickListener {
                    dialog?.dismiss()
                    onDisagree()
                }
            }
        }.show(activity)
    }

    /** text in the given colour, without underline; a click opens url in the web page screen. */
    fun generateSpan(context: Context, text: String, url: String, @ColorInt color: Int): CharSequence =
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The title drops the 《 》 brackets, so 《用户协议》 becomes 用户协议.
                    WebPageFragment.start(context, url, text.trim('《', '》'))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overrides the span's default link look: the given colour and no underline.
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
