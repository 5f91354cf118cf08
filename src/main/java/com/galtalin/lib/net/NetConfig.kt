/*
 * Concurrent, because the interceptor writes the cookie from network threads.
 */
package com.galtalin.lib.net

import java.util.concurrent.ConcurrentHashMap

object NetConfig {
    /** Headers sent with every request (e.g. the session "Cookie"). */
    val COMMON_HEADERS: MutableMap<String, String> = ConcurrentHashMap()
}
