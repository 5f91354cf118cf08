/*
 * Strips the query, then the fragment, then keeps the text after the last slash; for example,
 * …/v/clip.mp4?t=1 gives clip.mp4.
 */
package com.sollalia.lib.wallpager.utils

object ImgUtils {
    /** The last path segment of url, with its suffix and without any query: the local file name. */
    @JvmStatic
    fun getFileNameWithSuffix(url: String): String = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
}
