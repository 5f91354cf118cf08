/*
 * Defines a data binding attribute, loadRounded, that sets a drawable resource on an ImageView and
 * clips it to rounded corners.
 */
package com.galtalin.lib.data.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/** Shows a drawable resource clipped to rounded corners (4dp); a null id clears the image. */
@BindingAdapter(value = ["loadRounded"])
fun loadRounded(view: ImageView, resId: Int?) {
    if (resId == null) {
        view.setImageDrawable(null)
        return
    }
    view.setImageResource(resId)
    val radius = QMUIDisplayHelper.dp2px(view.context, 4).toFloat()
    view.outlineProvider = object : ViewOutlineProvider() {
        // The outline is built from the view's current size each time it is asked for, so the
        // corners follow later resizes; clipToOutline makes the view clip to it.
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
    }
    view.clipToOutline = true
}
