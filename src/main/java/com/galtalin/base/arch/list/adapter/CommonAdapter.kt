/*
 * ListAdapter whose rows are inflated with DataBindingUtil from getLayoutId(viewType) and diffed
 * by the given callback. A click listener is built once per view holder and reads the holder's
 * current position when clicked, so rows moved by diffs still report the right item. Binding sets
 * the item and runs the pending bindings at once, so the row shows its new item before it is
 * drawn.
 */
package com.galtalin.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.ListHelper

/**
 * List adapter whose rows are data-binding layouts ([getLayoutId]): each row gets its item as the
 * binding variable [variableId]. A click on a row goes to [onItemClickListener], through the row's
 * binding variable [clickVariableId] when the layout has it, else through the whole row.
 */
abstract class CommonAdapter<T>(
    itemCallback: DiffUtil.ItemCallback<T> = ListHelper.getSimpleItemCallback(),
    private val variableId: Int = 0,
    private val clickVariableId: Int = 0,
    private val onItemClickListener: OnItemClickListener<T>? = null,
    private val lifecycleOwner: LifecycleOwner? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(itemCallback) {

    /**
     * Must return a layout with a data-binding <layout> root, as DataBindingUtil.inflate needs.
     */
    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false
        )
        // Without an owner, LiveData used in the row's binding expressions is not observed.
        binding.lifecycleOwner = lifecycleOwner
        val holder = BaseViewHolder(binding)
        onItemClickListener?.let { listener ->
            val click = View.OnClickListener { view ->
                val position = holder.bindingAdapterPosition
                // NO_POSITION when the row is being removed or its adapter position is not yet
                // known; such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(view, getItem(position), position)
            }
            // Id 0 means no click variable. setVariable returns false when the layout has no
            // variable with that id, and in both cases the whole row takes the click.
            if (clickVariableId == 0 || !binding.setVariable(clickVariableId, click)) {
                holder.itemView.setOnClickListener(click)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        // Id 0 skips setting the item variable.
        if (variableId != 0) holder.binding.setVariable(variableId, getItem(position))
        holder.binding.executePendingBindings()
    }
}
