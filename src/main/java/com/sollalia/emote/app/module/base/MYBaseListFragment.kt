/*
 * List fragment base that turns the host status bar translucent and light once the activity is
 * created, matching MYBaseFragment for pages with a refreshable list.
 */
package com.sollalia.emote.app.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.list.BaseListFragment
import com.galtalin.base.arch.list.BaseListViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 *
 * 基类构建 带刷新列表的页面
 *
 */
abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}
