/*
 * Supplies the default DiffUtil callback that CommonAdapter uses.
 */
package com.galtalin.base.arch.list

import android.annotation.SuppressLint

object ListHelper {
    /** Items are the same when their keys (JudgeItemContentAreSame) or else they are equal. */
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) oldItem.key == newItem.key
            else oldItem == newItem

        // Compares with Kotlin ==, which is null-safe equals; for that to mean "same content", T's
        // equals must compare the fields.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
