/*
 * Checks how BaseViewModel.execute routes the outcome of its block. A returned value goes to
 * onSuccess and a thrown exception goes to onError. An HttpException goes first to onHttpError,
 * whose Boolean answer decides whether onError also runs. Each case chains its callbacks on the
 * returned object, then polls through awaitMain until the job completes before asserting.
 */
package com.galtalin.base.coroutine

import com.galtalin.base.arch.BaseViewModel
import com.galtalin.base.awaitMain
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class CoroutineTest {
    private val vm = BaseViewModel(RuntimeEnvironment.getApplication())
    /**
     * Builds a retrofit HttpException that carries the given status code and an empty error body;
     * the tests read only code() from it.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun successAndErrorReachTheirCallbacks() {
        var result: Int? = null
        vm.execute { 6 * 7 }.onSuccess { result = it }.job.let { job -> awaitMain { job.isCompleted } }
        assertEquals(42, result)

        val failure = IllegalStateException("boom")
        var error: Throwable? = null
        vm.execute<Int> { throw failure }.onSuccess { result = 0 }.onError { error = it }
            .job.let { job -> awaitMain { job.isCompleted } }
        assertSame(failure, error)
        // result still holds 42 from the first run, so onSuccess was never called when the block
        // threw.
        assertEquals(42, result)
    }

    @Test
    fun httpErrorGoesToOnHttpErrorAndToOnErrorOnlyWhenNotHandled() {
        val seen = ArrayList<String>()
        fun run(handled: Boolean) = vm.execute<Unit> { throw http(401) }
            .onHttpError { seen += "http ${(it as HttpException).code()}"; handled }
            .onError { seen += "error" }
            .job.let { job -> awaitMain { job.isCompleted } }

        run(handled = true)
        assertEquals(listOf("http 401"), seen)
        run(handled = false)
        assertEquals(listOf("http 401", "http 401", "error"), seen)

        var error: Throwable? = null
        vm.execute<Unit> { throw IllegalArgumentException() }.onHttpError { seen += "http"; true }.onError { error = it }
            .job.let { job -> awaitMain { job.isCompleted } }
        assertEquals(3, seen.size) // not an HTTP error: onHttpError is skipped
        assertEquals(IllegalArgumentException::class.java, error!!.javaClass)
    }
}
