/*
 * Data binding adapters that let layout attributes load images into ImageViews, mostly through
 * Glide, and round a view's corners by clipping it to an outline.
 */
package com.sollalia.emote.app.data.adapter

import android.app.Activity
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@BindingAdapter(value = ["bindImageResource"])
fun bindImageResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter(value = ["radius"])
fun View.radius(radius: Float) {
    // The outline follows the view's current size; the radius is read as dp and truncated first,
    // so 6.8 becomes 6 dp before px conversion.
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                QMUIDisplayHelper.dp2px(view.context, radius.toInt()).toFloat()
            );
        }
    }
    // Without clipping, the outline would not cut the drawn content to the rounded shape.
    this.setClipToOutline(true)
}

@BindingAdapter(value = ["bindGifUrlResource"])
fun bindGifUrlResource(view: ImageView, url: String) {
    // The view's context must be an Activity, or this cast throws.
    val context = view.context as Activity


    // Only a literal "gif" ending selects GIF decoding, so a .gif URL followed by a query string
    // takes the plain load.
    if (url.endsWith("gif")) {
        Glide.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(view)
    } else {
        Glide.with(context).load(url).into(view)
    }
}

@BindingAdapter(value = ["showGifImg"])
fun showGifImg(view: ImageView, url: String) {
    Glide.with(view).load(url).into(view)
}


@BindingAdapter(
    value = ["bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage"],
    requireAll = false
)
fun bindSrcToImage(
    imageView: ImageView,
    url: String?,
    defaultDrawable: Drawable?,
    errorDrawable: Drawable?
) {
    // A null URL skips Glide and shows the default drawable; with requireAll false, unset
    // drawables arrive as null.
    url?.run {
        Glide.with(imageView)
            .load(url)
            .placeholder(defaultDrawable)
            .error(errorDrawable)
            .into(imageView)
    } ?: run {
        imageView.setImageDrawable(defaultDrawable)
    }

}
