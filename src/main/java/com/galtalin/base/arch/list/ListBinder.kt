/*
 * bindList is called once per list view by BaseListActivity and BaseListFragment, and returns the
 * RecyclerView it found. findFirst searches the view tree breadth-first, so the RecyclerView and
 * the pull-refresh layout nearest the root win when there are several. Data flows one way:
 * oDataList is observed into adapter.submitList, while scroll and pull events call back into the
 * view model's onLoadMore and onRefresh. Both observers end with owner.
 */
package com.galtalin.base.arch.list

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.loadmore.LoadMoreType
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout

/**
 * Wires a list screen: the first RecyclerView in [root] gets [adapter] and the view model's
 * pages; scrolling to its end loads the next page (AUTO); the first QMUIPullRefreshLayout in
 * [root], if any, refreshes the list.
 */
internal fun <T> bindList(
    owner: LifecycleOwner,
    root: View,
    viewModel: BaseListViewModel<T>,
    adapter: CommonAdapter<T>,
    layoutManager: RecyclerView.LayoutManager,
    loadMoreType: LoadMoreType,
    scrollListener: () -> OnScrollRecyclerViewListener?,
): RecyclerView {
    val recyclerView = root.findFirst<RecyclerView>() ?: throw IllegalStateException("The list layout has no RecyclerView")
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollListener()?.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollListener()?.onScrolled(recyclerView, dx, dy)
            // Both canScroll checks being false means the end has been reached in either
            // orientation. itemCount > 0 keeps an empty list, which cannot scroll, from calling
            // onLoadMore before the first page arrives. Repeated calls while a page loads are
            // dropped by onLoadMore's own check.
            if (loadMoreType == LoadMoreType.AUTO && adapter.itemCount > 0 &&
                !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1)
            ) viewModel.onLoadMore()
        }
    })
    viewModel.oDataList.observe(owner) { adapter.submitList(it) }
    root.findFirst<QMUIPullRefreshLayout>()?.let { refresh ->
        refresh.setOnPullListener(object : QMUIPullRefreshLayout.OnPullListener {
            override fun onMoveTarget(offset: Int) {}
            override fun onMoveRefreshView(offset: Int) {}
            override fun onRefresh() = viewModel.onRefresh()
        })
        // Only a false value ends the pull animation; the view model sets false when each load
        // completes.
        viewModel.oIsRefreshing.observe(owner) { if (!it) refresh.finishRefresh() }
    }
    return recyclerView
}

private inline fun <reified V : View> View.findFirst(): V? {
    // Taking from the front and adding at the end gives level order. Example: root holds [A
    // holding RecyclerView1, RecyclerView2]; RecyclerView2 is found first because it sits one
    // level higher.
    val queue = ArrayDeque(listOf(this))
    while (queue.isNotEmpty()) {
        val view = queue.removeFirst()
        // The start view itself is tested too, so a layout whose root is a RecyclerView also
        // works.
        if (view is V) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
    }
    return null
}
