/*
 * One selectable text color stored as a string; selection defaults false.
 */
package com.sollalia.emote.app.data.bean

data class TextColorBean(
    var color:String,//颜色
    var selected:Boolean? = false,//是否被选中
)
