/*
 * Shows a list of privacy documents. It colours the status bar from the library config and binds
 * itself and its view model into the data-binding layout. Each click handler opens a web page
 * fragment with a URL from ChannelUtil and a fixed title.
 */
package com.galtalin.lib.module.mine.privacy

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.databinding.FragmentPrivacyListBinding
import com.galtalin.lib.module.web.WebPageFragment
import com.galtalin.lib.utils.ChannelUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyListFragment : BaseVMFragment<FragmentPrivacyListBinding, PrivacyListViewModel>() {
    companion object {
        /**
         * Opens this fragment through IntentStarter, using whatever context object the caller
         * passes.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(PrivacyListFragment::class.java)
        }
    }

    override val mViewModel: PrivacyListViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to white when the config gives no status bar colour.
        activity?.window?.statusBarColor = AhzxLib.ahzxConfig.stateBgColor ?: Color.WHITE
        if (AhzxLib.ahzxConfig.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
        // Binding the fragment as the page lets the layout call the onClick handlers below.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("隐私清单")
    }

    fun onClickPolicy(view: View) {
        WebPageFragment.start(this, ChannelUtil.getPrivacyUrl(), "隐私政策")
    }

    fun onClickAgreement(view: View) {
        WebPageFragment.start(this, ChannelUtil.getUserUrl(), "用户协议")
    }

    fun onClickPersonalInfoList(view: View) {
        WebPageFragment.start(this, ChannelUtil.getPrivacyListUrl(), "已收集个人信息清单")
    }

    fun onClickSdkList(view: View) {
        WebPageFragment.start(this, ChannelUtil.getSdkListUrl(), "SDK共享清单")
    }
}
