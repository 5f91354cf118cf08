/*
 * Describes simple HTTP requests: a URL, a method, a body flag, plus header and parameter maps.
 * The factory functions create the request, and addParam fills in parameters by chaining.
 */
package com.galtalin.lib.utils

object SimpleHttpUtil {
    fun get(url: String): SimpleRequest {
        return SimpleRequest(url, SimpleRequestMethod.Get)
    }

    /**
     * postBody is the only factory that sets body to true; get leaves it false.
     */
    fun postBody(url: String): SimpleRequest {
        return SimpleRequest(url, SimpleRequestMethod.Post, true)
    }

    enum class SimpleRequestMethod {
        Get,
        Post
    }

    class SimpleRequest(
        val url: String,
        val method: SimpleRequestMethod,
        val body: Boolean = false
    ) {
        val headerMap: MutableMap<String, String> = mutableMapOf()
        val paramsMap: MutableMap<String, Any> = mutableMapOf()

        /**
         * Returns the same request so calls can be chained; a repeated key overwrites the earlier
         * value.
         */
        fun addParam(key: String, value: Any): SimpleRequest {
            paramsMap[key] = value
            return this
        }
    }
}
