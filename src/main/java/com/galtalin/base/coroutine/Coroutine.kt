/*
 * The job is launched on Dispatchers.Main as soon as the object is built. It switches to context
 * only for block, then comes back to the main thread for the callbacks. The main dispatcher posts
 * the start rather than running it at once, so callbacks chained right after construction are set
 * before block runs. Cancellation is rethrown, so the job ends as cancelled and no callback runs.
 */
package com.galtalin.base.coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] in [context] (IO by default) and reports on the main thread: its result to
 * onSuccess, or its failure to onHttpError first when it is an HTTP error (a true result means
 * handled) and otherwise to onError. Callbacks are set right after creation: the work starts
 * on the next main-loop turn.
 */
class Coroutine<T>(
    scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T,
) {
    private var success: ((T?) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null
    private var httpError: ((Throwable) -> Boolean)? = null

    val job = scope.launch(Dispatchers.Main) {
        val result = try {
            withContext(context, block)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // An HTTP error goes on to onError when there is no onHttpError or it returns false.
            if (e is HttpException && httpError?.invoke(e) == true) return@launch
            // Without onError the failure is only logged, never rethrown, so it does not reach the
            // scope.
            error?.invoke(e) ?: Log.w("Coroutine", "unhandled error", e)
            return@launch
        }
        // success is read only after block returns, so a callback set while the block was running
        // is still called.
        success?.invoke(result)
    }

    /**
     * Setting again replaces the earlier callback: only one of each kind is kept, so a caller's
     * onHttpError replaces the one from commonCoroutineCallback.
     */
    fun onSuccess(block: (T?) -> Unit): Coroutine<T> = apply { success = block }

    fun onError(block: (Throwable) -> Unit): Coroutine<T> = apply { error = block }

    fun onHttpError(block: (Throwable) -> Boolean): Coroutine<T> = apply { httpError = block }

    fun cancel() = job.cancel()
}
