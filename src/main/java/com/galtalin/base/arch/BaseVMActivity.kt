/*
 * Joins an activity to a view binding and a view model. onCreate inflates VB through invokeInflate
 * and wraps its root in a BasePage that becomes the content view. It then ties the loading view to
 * mViewModel, and only after that calls onActivityCreated, so subclasses can use every field
 * there. The activity is its own coroutine scope on MainScope, cancelled in onDestroy.
 */
package com.galtalin.base.arch

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.galtalin.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity base: inflates the binding named by VB as content (under the common toolbar when
 * [isSupportToolbar]), then calls [onActivityCreated]; offers a main-thread coroutine scope that
 * ends with the activity.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    /**
     * Read during onCreate by page.observe, so it must be usable by then, e.g. as a lazy or a
     * field initializer.
     */
    abstract val mViewModel: VM

    var mToolBar: Toolbar? = null
        private set

    open fun isSupportToolbar(): Boolean = true

    /** When true, the Back key goes straight to onBackPressed (e.g. press-twice-to-exit). */
    open fun isNeedListenBackKey(): Boolean = false

    /** Called at the end of onCreate, once the content view is set. */
    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no parent yet; the binding's root is placed into BasePage instead.
        mViewBinding = invokeInflate(layoutInflater, null)
        val page = BasePage(layoutInflater, mViewBinding.root, isSupportToolbar()) { onBackPressed() }
        mToolBar = page.toolbar
        setContentView(page.root)
        page.observe(this, mViewModel)
        onActivityCreated(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key-down here, and returning true marks the key event as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isNeedListenBackKey()) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels MainScope's job after super.onDestroy, ending every coroutine launched on this
        // activity.
        cancel()
    }
}
