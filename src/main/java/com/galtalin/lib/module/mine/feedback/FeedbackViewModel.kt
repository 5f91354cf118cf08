/*
 * Validates and sends feedback: content is required, contact is optional, and the type is whatever
 * the page set. The result is announced by toast and by oSubmitted, which the page uses to close.
 */
package com.galtalin.lib.module.mine.feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.galtalin.base.ktx.toast
import com.galtalin.lib.data.bean.FeedbackReq
import com.galtalin.lib.module.base.AhzxViewModel
import com.galtalin.lib.net.MainApi

class FeedbackViewModel(app: Application, private val mMainApi: MainApi) : AhzxViewModel(app) {

    /** Content and contact, bound two-way to the page's fields. */
    val oContent = MutableLiveData<String>()
    val oEmail = MutableLiveData<String>()

    /** The question type picked in QuestionTypeDialog (1-6), null until one is picked. */
    var mType: Int? = null

    /** True once the feedback was sent. */
    val oSubmitted = MutableLiveData(false)

    /** Sends the feedback; an empty content is refused. */
    fun onClickSubmit(@Suppress("UNUSED_PARAMETER") view: View) {
        // Content is trimmed first, so content made only of spaces counts as empty and is refused.
        val content = oContent.value?.trim()
        if (content.isNullOrEmpty()) {
            app.toast("请输入反馈内容")
            return
        }
        // A blank contact is sent as null rather than as an empty string.
        val contact = oEmail.value?.trim()?.takeIf { it.isNotEmpty() }
        executeWithPageState {
            mMainApi.submitFeedback(FeedbackReq(mType, content, contact))
        }.onSuccess {
            setStateNormal()
            app.toast("提交成功，感谢您的反馈")
            oSubmitted.value = true
        }.onError {
            // On failure oSubmitted stays false, so the page stays open for another try.
            setStateNormal()
            app.toast("提交失败，请稍后再试")
        }
    }
}
