package com.sollalia.lib.wallpager.data.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.sollalia.lib.wallpager.R

/** The cover image of a wallpaper in a list, with the module's placeholder and error images. */
@BindingAdapter(value = ["wallpaperCover"])
fun bindWallpaperCover(view: ImageView, url: String?) {
    Glide.with(view).load(url).placeholder(R.drawable.ic_default).error(R.drawable.ic_error).into(view)
}
