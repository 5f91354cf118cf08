/*
 * Fragment counterpart of BaseVMActivity. onCreateView inflates VB with the container, wraps its
 * root in a BasePage whose back arrow calls onToolbarBackPress, and keeps the page. onViewCreated
 * then ties the loading view to mViewModel through viewLifecycleOwner and calls onFragmentCreated.
 * The fragment is a coroutine scope on MainScope, cancelled in onDestroy rather than when the view
 * goes.
 */
package com.galtalin.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galtalin.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment base: inflates the binding named by VB, shows it under the common toolbar
 * ([isSupportToolbar]), calls [onFragmentCreated] once the view exists (before onActivityCreated)
 * and offers a main-thread coroutine scope that ends with the fragment.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(),
    CoroutineScope by MainScope() {

    /**
     * Reassigned on every onCreateView, so after the view is recreated it points to the new
     * binding.
     */
    lateinit var mViewBinding: VB

    abstract val mViewModel: VM

    /** The common toolbar, null when [isSupportToolbar] is false. */
    var mToolBar: Toolbar? = null
        private set

    open fun isSupportToolbar(): Boolean = true

    /** Toolbar back arrow; the host activity of IntentStarter.startFragment also sends Back here. */
    open fun onToolbarBackPress() {
        // Closes the whole host activity, not only this fragment; when the fragment is detached,
        // activity is null and nothing happens.
        activity?.finish()
    }

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = invokeInflate(inflater, container)
        val page = BasePage(inflater, mViewBinding.root, isSupportToolbar()) { onToolbarBackPress() }
        mToolBar = page.toolbar
        mPage = page
        return page.root
    }

    /**
     * Kept from onCreateView so that onViewCreated can start the observation with
     * viewLifecycleOwner.
     */
    private var mPage: BasePage? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner the observer goes with the view, so a recreated view does not
        // leave the old loading view observed.
        mPage?.observe(viewLifecycleOwner, mViewModel)
        onFragmentCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
