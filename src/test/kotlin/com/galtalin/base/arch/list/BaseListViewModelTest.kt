/*
 * Tests the paging rules of MYBaseListViewModel through PagedViewModel, a fake whose loadList
 * serves canned pages and records each page number requested. run performs an action, then waits
 * through awaitMain until the coroutine the base class reported through commonCoroutineCallback
 * has completed. One test pages until an empty page and then refreshes from page 1; the other
 * checks that a failed page is requested again.
 */
package com.galtalin.base.arch.list

import android.app.Application
import com.galtalin.base.awaitMain
import com.galtalin.base.coroutine.Coroutine
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Serves [pages] (page n = pages[n - 1], empty past the end); a page in [failing] fails once. */
class PagedViewModel(app: Application, private val pages: List<List<String>>, private val failing: MutableSet<Int> = mutableSetOf()) :
    MYBaseListViewModel<String>(app) {
    val requested = ArrayList<Int>()
    private var last: Coroutine<*>? = null

    override suspend fun loadList(): MutableList<String> {
        // The pre-increment makes the first call from 0 ask for page 1. It happens even when the
        // page then fails, yet aFailedPageIsAskedForAgain still expects page 2 to be requested
        // twice.
        requested += ++pageIndex
        // remove makes the failure happen once: the retry of the same page succeeds.
        if (failing.remove(pageIndex)) throw IllegalStateException("page $pageIndex")
        // A page past the last one gives an empty list, which the first test shows ends the
        // paging.
        return pages.getOrElse(pageIndex - 1) { emptyList() }.toMutableList()
    }

    override fun <T> commonCoroutineCallback(coroutine: Coroutine<T>) {
        // Keeps the latest coroutine so that run can wait on its job.
        last = coroutine
    }

    fun run(action: () -> Unit) {
        action()
        // Waits on the last reported coroutine; the !! throws if no coroutine has been reported
        // yet.
        awaitMain { last!!.job.isCompleted }
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseListViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun loadsPageAfterPageUntilAnEmptyPageAndRefreshStartsOver() {
        val vm = PagedViewModel(app, listOf(listOf("a1", "a2"), listOf("b1")))
        vm.run { vm.onFetchData() }
        assertEquals(listOf("a1", "a2"), vm.dataList)
        vm.run { vm.onLoadMore() }
        assertEquals(listOf("a1", "a2", "b1"), vm.oDataList.value)
        vm.run { vm.onLoadMore() }
        vm.onLoadMore() // the empty page 3 ended the list: nothing more is asked for
        // Three requests were made, and the call outside run added none.
        assertEquals(listOf(1, 2, 3), vm.requested)
        // Refresh asks for page 1 again and replaces the list instead of appending to it.
        vm.run { vm.onRefresh() }
        assertEquals(listOf("a1", "a2"), vm.dataList)
        assertEquals(listOf(1, 2, 3, 1), vm.requested)
    }

    @Test
    fun aFailedPageIsAskedForAgain() {
        val vm = PagedViewModel(app, listOf(listOf("a1"), listOf("b1")), mutableSetOf(2))
        vm.run { vm.onFetchData() }
        vm.run { vm.onLoadMore() }
        // After the failure on page 2, the list still holds only page 1.
        assertEquals(listOf("a1"), vm.dataList)
        vm.run { vm.onLoadMore() }
        assertEquals(listOf("a1", "b1"), vm.dataList)
        // Page 2 appears twice: the retry asks for the same page rather than moving on to 3.
        assertEquals(listOf(1, 2, 2), vm.requested)
    }
}
