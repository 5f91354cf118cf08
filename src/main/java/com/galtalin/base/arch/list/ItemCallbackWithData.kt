package com.galtalin.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/** The DiffUtil callback type CommonAdapter lists are compared with. */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>()
