/*
 * Keeps the loaded items in mDataList and publishes a copy through oDataList. At most one load
 * runs at a time: mJob holds it, a refresh cancels it, and onLoadMore does nothing while it is set
 * or after an empty page. One completion handler covers success, failure and cancellation. It
 * clears mJob, restores pageIndex when no page arrived, and resets the page and refresh states.
 */
package com.galtalin.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galtalin.base.arch.BaseViewModel
import kotlinx.coroutines.Job

/**
 * View model of a paged list. [loadList] returns the next page (subclasses advance [pageIndex]
 * themselves, e.g. `++pageIndex`); [onFetchData] and [onRefresh] start again from page index 0
 * and replace the list, [onLoadMore] appends the next page until a page comes back empty.
 * A page that fails leaves [pageIndex] where it was, so it is asked for again.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    /**
     * Protected so loadList can read and advance it; load saves it before each request so it can
     * be put back on failure.
     */
    protected var pageIndex = 0

    private val mDataList = ArrayList<T>()
    /**
     * Read-only view of the live list, which changes as pages load; oDataList carries snapshots
     * instead.
     */
    val dataList: List<T> get() = mDataList

    /** A copy of [dataList] after each loaded page, for the list screens. */
    val oDataList = MutableLiveData<List<T>>()

    /** True while a refresh runs. */
    val oIsRefreshing = MutableLiveData(false)

    /**
     * Set after every loaded page: false once a page comes back null or empty, which stops
     * onLoadMore until a refresh loads a non-empty page.
     */
    private var mHasMore = true
    private var mJob: Job? = null

    abstract suspend fun loadList(): MutableList<T>

    /** First load, with the page in its loading state. */
    fun onFetchData() {
        setStateLoading()
        load(true)
    }

    fun onRefresh() {
        oIsRefreshing.value = true
        load(true)
    }

    fun onLoadMore() {
        if (mJob == null && mHasMore) load(false)
    }

    private fun load(refresh: Boolean) {
        if (refresh) {
            // Cancelling first stops an older load from appending to the new list, and the old
            // job's completion handler then finds mJob changed and does nothing.
            mJob?.cancel()
            mJob = null
            pageIndex = 0
        }
        val index = pageIndex
        var loaded = false
        // Example: pageIndex is 2, loadList does ++pageIndex to 3 and fails. Completion finds
        // loaded false and sets pageIndex back to 2, so the next onLoadMore asks for page 3 again.
        val job = execute { loadList() }.onSuccess { page ->
            if (refresh) mDataList.clear()
            page?.let { mDataList.addAll(it) }
            mHasMore = !page.isNullOrEmpty()
            // A new list each time, because ListAdapter.submitList ignores the same list instance
            // it already holds.
            oDataList.value = ArrayList(mDataList)
            loaded = true
        }.job
        mJob = job
        job.invokeOnCompletion {
            // The handler of a job replaced by a refresh leaves the new job's state alone.
            if (mJob !== job) return@invokeOnCompletion
            mJob = null
            if (!loaded) pageIndex = index
            setStateNormal()
            // postValue, because a completion handler may run on whichever thread completes or
            // cancels the job.
            oIsRefreshing.postValue(false)
        }
    }
}
