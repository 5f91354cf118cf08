package com.sollalia.emote.app.data.bean

/**
 * One picture of the maker's template grid, by drawable id.
 */
data class PhotoTemplateBean(
    var photoResId: Int,//图片资源id
)
