/*
 * A FrameLayout that inflates its row layout into itself and exposes the row's views, which
 * SettingItemAdapter then sets.
 */
package com.galtalin.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galtalin.lib.R

/**
 * One row of a settings list: icon, title, detail on the right, an optional right image, the
 * arrow and a bottom line. Set through [SettingItemAdapter].
 */
class SettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Initializers run in declaration order, so this inflation must stay above the view
     * properties. Otherwise findViewById returns null and the !! throws while the view is being
     * built.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true)
    }

    val iconView: ImageView = findViewById<ImageView>(R.id.setting_item_icon)!!
    val titleView: TextView = findViewById<TextView>(R.id.setting_item_title)!!
    val detailView: TextView = findViewById<TextView>(R.id.setting_item_detail)!!
    val imageView: ImageView = findViewById<ImageView>(R.id.setting_item_image)!!
    val rightView: View = findViewById<View>(R.id.setting_item_right)!!
    val lineView: View = findViewById<View>(R.id.setting_item_line)!!
}
