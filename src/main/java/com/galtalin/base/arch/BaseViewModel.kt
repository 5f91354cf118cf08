/*
 * Gives view models one way to run work. execute wraps the block in a Coroutine on viewModelScope
 * and passes it to commonCoroutineCallback before returning it, so the shared handlers are set
 * before the caller adds its own and before the work starts. Page state lives in oPageState,
 * written directly on the main thread and posted from other threads. EventBus registration happens
 * at construction and is undone in onCleared.
 */
package com.galtalin.base.arch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtalin.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * View model base: runs work through [execute] (block off the main thread, callbacks on it),
 * keeps the page state shown by the base screens, and registers itself on EventBus when
 * [isNeedEventBus] says so.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    enum class PageState { NORMAL, LOADING }

    /** Observed by BaseVMActivity/BaseVMFragment, which show a loading view while LOADING. */
    val oPageState = MutableLiveData(PageState.NORMAL)

    init {
        // Runs inside the base constructor, before subclass properties are initialized, so an
        // override of isNeedEventBus must not read subclass state.
        if (isNeedEventBus()) EventBus.getDefault().register(this)
    }

    /** Whether this view model receives EventBus events (it then needs an @Subscribe method). */
    open fun isNeedEventBus(): Boolean = false

    /** Installs the handling shared by every coroutine of this view model, e.g. onHttpError. */
    open fun <T> commonCoroutineCallback(coroutine: Coroutine<T>) {}

    /**
     * Coroutine starts its work on a later main-loop turn, and viewModelScope cancels it when the
     * view model is cleared.
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> =
        Coroutine(viewModelScope, block = block).also { commonCoroutineCallback(it) }

    /** As [execute], with the page set to loading first; callers set it back to normal. */
    fun <T> executeWithPageState(block: suspend CoroutineScope.() -> T): Coroutine<T> {
        setStateLoading()
        return execute(block)
    }

    fun setStateNormal() = setState(PageState.NORMAL)

    fun setStateLoading() = setState(PageState.LOADING)

    private fun setState(state: PageState) {
        // LiveData.setValue may only be called on the main thread; postValue queues the change
        // from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) oPageState.value = state
        else oPageState.postValue(state)
    }

    override fun onCleared() {
        // The check lets view models that never registered pass through here as well.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
