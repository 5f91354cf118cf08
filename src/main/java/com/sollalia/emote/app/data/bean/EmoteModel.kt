/*
 * A parcelable emote whose id and url are written in that order and read back in the same order by
 * CREATOR. A reorder on one side only would mix up the fields.
 */
package com.sollalia.emote.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One emote image.
 */
data class EmoteModel(var id: Int? = null, var url: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags the type, so a null id round-trips as null and readValue returns an Int
        // or null.
        dest.writeValue(id)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmoteModel> {
            override fun createFromParcel(parcel: Parcel) =
                EmoteModel(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

            override fun newArray(size: Int): Array<EmoteModel?> = arrayOfNulls(size)
        }
    }
}
