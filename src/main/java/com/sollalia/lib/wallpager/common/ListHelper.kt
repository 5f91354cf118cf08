/*
 * Supplies a generic item callback for list diffing that compares JudgeItemContentAreSame items by
 * key and falls back to equals for any other items.
 */
package com.sollalia.lib.wallpager.common

import android.annotation.SuppressLint

import com.galtalin.base.arch.list.ItemCallbackWithData
import com.galtalin.base.arch.list.JudgeItemContentAreSame

object ListHelper {
    /**
     * 获得简单的ItemCallback，比较key值
     */
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> =
        object : ItemCallbackWithData<T>() {

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    oldItem.key == newItem.key
                } else oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                // Contents count as the same only when both items are keyed and their keys match;
                // two plain strings "a" and "a" give false, so they are reported as changed.
                if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    return oldItem.key == newItem.key
                }
                return false
            }
}
}
