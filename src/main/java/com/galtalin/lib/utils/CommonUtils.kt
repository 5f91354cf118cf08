package com.galtalin.lib.utils

/**
 * Declares an empty singleton utility object with no members.
 */
object CommonUtils {
}
