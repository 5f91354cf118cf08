/*
 * Paged-list fragment built on BaseVMFragment. onFragmentCreated runs bindList with
 * viewLifecycleOwner, so the list and refresh observers end with each view and are bound again to
 * the next one. The scroll listener is read through a lambda on every scroll event, so
 * setOnScrollRecyclerViewListener works even after binding, and passing null removes it.
 */
package com.galtalin.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.adapter.OnItemClickListener
import com.galtalin.base.arch.list.loadmore.LoadMoreType

/**
 * Fragment of a paged list: its layout's RecyclerView ([mRecyclerView]) shows [mAdapter] filled
 * from the view model's pages (see bindList). Subclasses start loading with mViewModel.onFetchData().
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMFragment<VB, VM>(), OnItemClickListener<T> {

    abstract val mAdapter: CommonAdapter<T>

    lateinit var mRecyclerView: RecyclerView

    private var mScrollListener: OnScrollRecyclerViewListener? = null

    /**
     * Called for each new view. A LayoutManager can be attached to only one RecyclerView, so an
     * override should return a new instance every time.
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    fun setOnScrollRecyclerViewListener(listener: OnScrollRecyclerViewListener?) {
        mScrollListener = listener
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mRecyclerView = bindList(
            viewLifecycleOwner, mViewBinding.root, mViewModel, mAdapter, getLayoutManager(), getLoadMoreType()
        ) { mScrollListener }
    }
}
