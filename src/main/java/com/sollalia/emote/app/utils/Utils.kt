package com.sollalia.emote.app.utils

import java.security.MessageDigest

object Utils {
    /** Not null, and for text not empty. */
    @JvmStatic
    fun isNotEmpty(any: Any?): Boolean = any != null && (any !is CharSequence || any.isNotEmpty())

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    @JvmStatic
    fun strToMd5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A lifetime member: member type "LIFETIME". */
    @JvmStatic
    fun isSuperMember(memberType: String?): Boolean = memberType == "LIFETIME"
}
