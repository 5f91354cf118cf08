/*
 * Wraps a failure message. For an HTTP error it builds three lines: method and URL, then status
 * code and message, then the error body, which is empty when missing or unreadable.
 */
package com.galtalin.lib.data.event

import retrofit2.HttpException

/**
 * A failed backend call, shown in a dialog on the test channel.
 */
class ResponseExceptionEvent(val msg: String?) {
    companion object {
        fun getHttpExceptionEvent(e: HttpException): ResponseExceptionEvent {
            val request = e.response()?.raw()?.request
            val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
            return ResponseExceptionEvent("${request?.method} ${request?.url}\n${e.code()} ${e.message()}\n${body.orEmpty()}")
        }
    }
}
