package com.galtalin.lib.data.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Loads a drawable resource into the view with rounded corners; a null resource clears the view.
 */
@BindingAdapter(value = ["loadRounded"])
fun loadRounded(view: ImageView, resId: Int?) {
    if (resId == null) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(resId).transform(RoundedCorners(QMUIDisplayHelper.dp2px(view.context, 4))).into(view)
}
