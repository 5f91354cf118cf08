/*
 * Abstract DiffUtil.ItemCallback that only changes the nullability annotations on its two
 * comparisons; the comparing itself is left to subclasses such as ListHelper's.
 */
package com.galtalin.base.arch.list;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

/**
 * The DiffUtil callback type of CommonAdapter lists. Both methods are redeclared @Nullable so that
 * Kotlin subclasses override them with plain T parameters (DiffUtil's @NonNull T reads as T & Any).
 */
public abstract class ItemCallbackWithData<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public abstract boolean areItemsTheSame(@Nullable T oldItem, @Nullable T newItem);

    @Override
    public abstract boolean areContentsTheSame(@Nullable T oldItem, @Nullable T newItem);
}
