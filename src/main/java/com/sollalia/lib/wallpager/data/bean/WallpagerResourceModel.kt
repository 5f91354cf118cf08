package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.galtalin.base.arch.list.JudgeItemContentAreSame

/**
 * One wallpaper of the lists: its type (WallpagerReq.TYPE_STATIC or TYPE_LIVE), the cover image
 * the lists show, and its assets (the first is shown, downloaded, shared and set).
 */
data class WallpagerResourceModel(
    var id: Int? = null,
    var type: Int? = null,
    var cover: String? = null,
    var asset: List<WallpagerModel>? = null
) : Parcelable, JudgeItemContentAreSame {

    override fun getKey(): Any? = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(type)
        dest.writeString(cover)
        dest.writeTypedList(asset)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpagerResourceModel> {
            override fun createFromParcel(parcel: Parcel) = WallpagerResourceModel(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.createTypedArrayList(WallpagerModel.CREATOR)
            )

            override fun newArray(size: Int): Array<WallpagerResourceModel?> = arrayOfNulls(size)
        }
    }
}
