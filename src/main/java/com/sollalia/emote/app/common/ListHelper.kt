/*
 * Supplies a generic DiffUtil-style item callback for list adapters. Items implementing
 * JudgeItemContentAreSame are matched and compared by getKey(); other items are matched by
 * equality but always reported as changed, so they are rebound on every update.
 */
package com.sollalia.emote.app.common

import android.annotation.SuppressLint
import com.galtalin.base.arch.list.ItemCallbackWithData
import com.galtalin.base.arch.list.JudgeItemContentAreSame

object ListHelper {

    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> {
        return object : ItemCallbackWithData<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    return oldItem.getKey() == newItem.getKey()
                }
                return oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    // Equal keys mean unchanged content, even if other fields differ.
                    return oldItem.getKey() == newItem.getKey()
                }
                return false
            }

        }
    }

}
