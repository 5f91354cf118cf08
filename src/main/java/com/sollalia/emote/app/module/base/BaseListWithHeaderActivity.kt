/*
 * Base class for list activities with an optional custom header. After setup, it puts the header
 * into the toolbar layout and only allows pull-to-refresh while the app bar is fully expanded.
 */
package com.sollalia.emote.app.module.base

import android.os.Bundle
import android.view.View
import com.galtalin.base.arch.list.BaseListActivity
import com.galtalin.base.arch.list.BaseListViewModel
import com.sollalia.emote.app.databinding.ActivityBaseListWithHeaderBinding

/**
 *
 * 基类构建 可带自定义头部的页面
 *
 */
abstract class BaseListWithHeaderActivity<VM : BaseListViewModel<T>, T> :
    BaseListActivity<ActivityBaseListWithHeaderBinding, VM, T>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getHeaderView()?.let {
            mViewBinding.toolbarLayout.addView(it)
        }
        // The offset is 0 when the app bar is fully expanded and negative as it collapses. For
        // example, -120 disables refresh.
        mViewBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            mViewBinding.refreshLayoutView.isEnabled = verticalOffset >= 0
        }
    }

    abstract fun getHeaderView(): View?
}
