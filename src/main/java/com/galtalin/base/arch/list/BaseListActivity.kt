/*
 * Activity form of the paged list. After BaseVMActivity has set the content, onActivityCreated
 * hands the binding root, view model, adapter, layout manager and load-more type to bindList, and
 * keeps the RecyclerView it finds. The activity owns the list observers for its whole life.
 */
package com.galtalin.base.arch.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMActivity
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.loadmore.LoadMoreType

/** Activity of a paged list, as BaseListFragment. */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMActivity<VB, VM>() {

    abstract val mAdapter: CommonAdapter<T>

    lateinit var mRecyclerView: RecyclerView

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // { null } gives this screen no scroll listener.
        mRecyclerView = bindList(this, mViewBinding.root, mViewModel, mAdapter, getLayoutManager(), getLoadMoreType()) { null }
    }
}
