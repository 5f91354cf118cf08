/*
 * Shows a screen whose status bar color and icon mode come from the shared library config, then
 * binds the fragment and its Koin-injected view model into the layout. Callers open it through
 * start.
 */
package com.galtalin.lib.module.mine.about.complaint.bill

import android.graphics.Color
import android.os.Bundle
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.databinding.FragmentQuickLookBillBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickLookBillFragment : BaseVMFragment<FragmentQuickLookBillBinding, QuickLookBillViewModel>() {
    override val mViewModel: QuickLookBillViewModel by viewModel()

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(QuickLookBillFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to white when the config leaves the background color null.
        activity?.window?.statusBarColor = AhzxLib.ahzxConfig.stateBgColor ?: Color.WHITE
        if (AhzxLib.ahzxConfig.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // With a lifecycle owner set, observable data in the layout updates while this fragment is
        // active.
        mViewBinding.lifecycleOwner = this
        mToolBar?.title = "账单查找示例"
    }

}
