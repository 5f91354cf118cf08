/*
 * Receives a row click from CommonAdapter, with the clicked view, the item and its position.
 */
package com.galtalin.base.arch.list.adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, t: T, position: Int)
}
