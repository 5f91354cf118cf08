/*
 * Lets a list fragment receive its RecyclerView's scroll events; bindList forwards both callbacks.
 */
package com.galtalin.base.arch.list

import androidx.recyclerview.widget.RecyclerView

/** Scroll events of a base list screen's RecyclerView. */
interface OnScrollRecyclerViewListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
}
