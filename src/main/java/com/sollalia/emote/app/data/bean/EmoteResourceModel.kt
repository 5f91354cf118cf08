/*
 * A parcelable resource that writes its nullable id and then its emote list, and reads them back
 * in the same order.
 */
package com.sollalia.emote.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One resource of a category, with its emotes (asset).
 */
data class EmoteResourceModel(var id: Int? = null, var asset: List<EmoteModel>? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        // writeTypedList writes a count and then each emote through EmoteModel.writeToParcel. A
        // null list is written as -1 and comes back null from createTypedArrayList, so null and
        // empty lists stay distinct.
        dest.writeTypedList(asset)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmoteResourceModel> {
            override fun createFromParcel(parcel: Parcel) = EmoteResourceModel(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.createTypedArrayList(EmoteModel.CREATOR)
            )

            override fun newArray(size: Int): Array<EmoteResourceModel?> = arrayOfNulls(size)
        }
    }
}
