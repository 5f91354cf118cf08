/*
 * One selectable text size as an Int; selection defaults false.
 */
package com.sollalia.emote.app.data.bean

data class TextSizeBean(
    var textSize:Int,//大小
    var selected:Boolean? = false,//是否被选中
)
