/*
 * Being a fun interface, Kotlin callers can pass a plain lambda.
 */
package com.galtalin.lib.module.dialog

/** The favorable comment dialog's submit button. */
fun interface FavorableCommentInterface {
    fun onFavorableComment()
}
