package com.sollalia.emote.app.module.emotediy

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sollalia.emote.app.R
import com.sollalia.emote.app.data.bean.PhotoTemplateBean
import com.sollalia.emote.app.data.bean.TextColorBean
import com.sollalia.emote.app.data.bean.TextStyleBean
import com.sollalia.emote.app.module.base.MYBaseViewModel

/**
 * The emote maker's state: the typed text, image or text mode, the shown template picture, the
 * template/font/colour choices and the font and colour applied to the text sticker.
 */
class NewEmoteViewModel(app: Application) : MYBaseViewModel(app) {
    //输入的文字(最多18个字)
    val oContent = MutableLiveData("")

    //true: 图片模式(选择模板) false: 文字模式
    val oNewTypeImage = MutableLiveData(true)

    //显示的模板图片
    val mDefaultResId = MutableLiveData(R.drawable.emote_template_1)

    //模板图片，最后一项为选择手机里的图片
    val photosData = listOf(
        PhotoTemplateBean(R.drawable.emote_template_1),
        PhotoTemplateBean(R.drawable.emote_template_2),
        PhotoTemplateBean(R.drawable.emote_template_3),
        PhotoTemplateBean(R.drawable.ic_icon_zoom_off),
    )

    //字体，""为默认字体
    val styleData = listOf(
        TextStyleBean("", true),
        TextStyleBean("fonts/DejaVuSansMono-Oblique.ttf"),
        TextStyleBean("fonts/DejaVuSerifCondensed-Bold.ttf"),
    )

    val colorData = listOf(
        "#333333", "#FFFFFF", "#FF5693", "#FEC200", "#FF3B30", "#34C759", "#007AFF", "#AF52DE",
    ).map { TextColorBean(it) }

    var mCurrentTextTypeFace: String = ""

    var mCurrentTextColor: String? = null
}
