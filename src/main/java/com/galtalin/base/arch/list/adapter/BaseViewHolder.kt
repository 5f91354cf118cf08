/*
 * Holds a row's binding so the adapter can set variables on it; the row view is the binding's
 * root.
 */
package com.galtalin.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
