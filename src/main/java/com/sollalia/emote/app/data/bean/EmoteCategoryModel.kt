/*
 * Mutable category record with a parent link; every field is nullable and starts null, so readers
 * must handle absent values.
 */
package com.sollalia.emote.app.data.bean

data class EmoteCategoryModel(

    var id: Int? = null,

    var appId: Int? = null,

    var appKey: String? = null,

    var parentId: Int? = null,

    var categoryName: String? = null,

    var categoryUrl: String? = null,

    var deleted: Boolean? = null,

    var addTime: Long? = null,
    var lastTime: Long? = null,
    var selected: Boolean? = null
)
