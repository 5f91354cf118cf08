/*
 * Base fragment that switches off the toolbar and marks the host window secure. It also makes the
 * status bar translucent with dark icons, and records whether the page is in the foreground or the
 * background as it resumes and pauses.
 */
package com.sollalia.lib.wallpager.module.base

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.arch.BaseViewModel
import com.galtalin.topon.module.common.PageState
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Description: Fragment基类
 */
abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    /**
     * Starts as FOREGROUND; onResume sets it back to FOREGROUND and onPause sets it to BACKGROUND.
     */
    private var mPageState = PageState.FOREGROUND

    override fun isSupportToolbar(): Boolean {
        return false
    }
    /**
     * FLAG_SECURE is set on the activity's window, so it holds for the whole activity, not only
     * this fragment. The safe call skips it when the fragment has no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//禁止截屏
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets content draw behind the status bar; light mode then gives the bar dark icons so
        // they stay readable.
        QMUIStatusBarHelper.translucent(activity)
// 状态栏浅色模式
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }
}
