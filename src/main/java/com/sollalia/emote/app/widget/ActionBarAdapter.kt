/*
 * Data binding adapters that map layout attributes on an ActionBar onto its binding variables, or
 * onto click listeners of the back image, right image and right text views. Every value written
 * here is non-null, so ActionBar.changeTheme leaves it alone on a configuration change.
 */
package com.sollalia.emote.app.widget

import android.graphics.Color

import androidx.databinding.BindingAdapter

import com.sollalia.emote.app.R

object ActionBarAdapter {

    @JvmStatic
    @BindingAdapter("title")
    fun ActionBar.setTitle(title: String) {
        binding.title = title
    }

    @JvmStatic
    @BindingAdapter("icon")
    fun ActionBar.setIcon(icon: Int) {
        binding.icon = icon
    }

    @JvmStatic
    @BindingAdapter("rightImg")
    fun ActionBar.setRightImage(rightImg: Boolean) {
        binding.rightImg = rightImg
    }

    @JvmStatic
    @BindingAdapter("rightIcon")
    fun ActionBar.setRightIcon(rightIcon: Int) {
        binding.rightIcon = rightIcon
    }

    @JvmStatic
    @BindingAdapter("rightTitle")
    fun ActionBar.setRightTitle(rightTitle: String) {
        binding.rightTitle = rightTitle
    }

    @JvmStatic
    @BindingAdapter("rightText")
    fun ActionBar.setRightText(rightText: Boolean) {
        binding.rightText = rightText
    }

    /**
     * Sets title colour and back icon together: true gives white and white_icon_back, false gives
     * #333333 and the back drawable; both branches write binding.icon, the same variable the icon
     * attribute writes.
     */
    @JvmStatic
    @BindingAdapter("isDark")
    fun ActionBar.isDark(isDark: Boolean) {
        if (isDark) {
            this.binding.titleColor = Color.WHITE
            this.binding.icon = R.mipmap.white_icon_back
        } else {
            this.binding.titleColor = Color.parseColor("#333333")
            this.binding.icon = R.drawable.back
        }
    }

    /**
     * Each call replaces the back image's click listener, so only the latest lambda runs on a tap.
     */
    @JvmStatic
    @BindingAdapter("viewBack")
    fun ActionBar.setViewBack(action: () -> Unit) {
        this.binding.viewActionBarImgBack.setOnClickListener {
            action.invoke()
        }
    }

    @JvmStatic
    @BindingAdapter("viewRightIcon")
    fun ActionBar.setViewRightIcon(action: () -> Unit) {
        this.binding.viewActionBarRightImg.setOnClickListener {
            action.invoke()
        }
    }

    @JvmStatic
    @BindingAdapter("viewRightTitle")
    fun ActionBar.setViewRightTitle(action: () -> Unit) {
        this.binding.viewActionBarRightText.setOnClickListener {
            action.invoke()
        }
    }
}
