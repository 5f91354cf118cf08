package com.galtalin.lib.data.bean

/** A feedback: its question type (QuestionTypeDialog's 1-6, null if none was picked), content and contact. */
data class FeedbackReq(var type: Int?, var content: String, var contact: String?)
