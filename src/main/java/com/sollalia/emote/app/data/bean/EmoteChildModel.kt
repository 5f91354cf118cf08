/*
 * Carries a list of resource items on top of PageInfo and flattens it into a Parcel. writeToParcel
 * emits the item count followed by each item's own parcel form, and the nested Creator reads them
 * back in that same order through EmoteResourceModel.CREATOR.
 */
package com.sollalia.emote.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class EmoteChildModel(var items: List<EmoteResourceModel>) : PageInfo(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmoteChildModel> = Creator()
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are carried.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<EmoteChildModel> {
        override fun createFromParcel(parcel: Parcel): EmoteChildModel {
            // Count first, then each item in order, as written by writeToParcel
            val count = parcel.readInt()
            val list = ArrayList<EmoteResourceModel>(count)
            for (i in 0 until count) {
                list.add(EmoteResourceModel.CREATOR.createFromParcel(parcel))
            }
            return EmoteChildModel(list)
        }

        override fun newArray(size: Int): Array<EmoteChildModel?> {
            return arrayOfNulls(size)
        }
    }
}
