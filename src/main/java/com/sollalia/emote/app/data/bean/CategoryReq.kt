/*
 * Holds an app key, a category id and paging values; page and size start at 0.
 */
package com.sollalia.emote.app.data.bean

data class CategoryReq(

    var appKey: String? = null,

    var categoryId: Int? = null,

    var page: Int? = 0,

    var size: Int? = 0

)
