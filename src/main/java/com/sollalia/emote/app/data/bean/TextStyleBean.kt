/*
 * One selectable font, given by its font file path; selection defaults false.
 */
package com.sollalia.emote.app.data.bean

data class TextStyleBean(
    var fontPath:String,   //字体文件的路径
    var selected:Boolean? = false,//是否被选中
)
