package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One asset of a wallpaper: the image (static) or the video (live) at url.
 */
data class WallpagerModel(var id: Int? = null, var url: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpagerModel> {
            override fun createFromParcel(parcel: Parcel) =
                WallpagerModel(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

            override fun newArray(size: Int): Array<WallpagerModel?> = arrayOfNulls(size)
        }
    }
}
