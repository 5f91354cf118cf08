/*
 * Maps layout attributes such as title or goneLine onto one view of a SettingItem each. Data
 * binding calls the matching method when the bound expression changes.
 */
package com.galtalin.lib.widget

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/** Binding adapters of [SettingItem]; a null item (a row not in the layout) is left alone. */
object SettingItemAdapter {

    @JvmStatic
    @BindingAdapter("title")
    fun setTitle(item: SettingItem?, title: String?) {
        item?.titleView?.text = title
    }

    @JvmStatic
    @BindingAdapter("titleColor")
    fun setTitleColor(item: SettingItem?, @ColorInt color: Int) {
        item?.titleView?.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter("detail")
    fun setDetail(item: SettingItem?, detail: String?) {
        item?.detailView?.text = detail
    }

    /**
     * icon is a drawable resource id, while the color setters take ARGB values, not color resource
     * ids.
     */
    @JvmStatic
    @BindingAdapter("icon")
    fun setIcon(item: SettingItem?, @DrawableRes icon: Int) {
        item?.iconView?.setImageResource(icon)
    }

    /**
     * true hides the image with GONE, so it takes no space; false makes it VISIBLE. INVISIBLE is
     * never used.
     */
    @JvmStatic
    @BindingAdapter("goneImage")
    fun setGoneImage(item: SettingItem?, gone: Boolean) {
        item?.imageView?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("goneRight")
    fun setGoneRight(item: SettingItem?, gone: Boolean) {
        item?.rightView?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("goneLine")
    fun setGoneLine(item: SettingItem?, gone: Boolean) {
        item?.lineView?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("lineColor")
    fun setLineColor(item: SettingItem?, @ColorInt color: Int) {
        item?.lineView?.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("bgColor")
    fun setBgColor(item: SettingItem?, @ColorInt color: Int) {
        item?.setBackgroundColor(color)
    }
}
