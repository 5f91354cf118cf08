/*
 * Shows the complaint and feedback page and sends its buttons to other screens. On activity
 * creation it colours the status bar from the library config. It then binds itself and its view
 * model to the layout. Click handlers open the ad complaint, online feedback and bill screens, or
 * a chat with a fixed contact in the QQ app when that app is installed.
 */
package com.galtalin.lib.module.mine.about

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.databinding.FragmentAboutUsBinding
import com.galtalin.lib.module.mine.about.bill.LookBillManageFragment
import com.galtalin.lib.module.mine.about.complaint.AdsComplaintFragment
import com.galtalin.lib.module.mine.feedback.FeedbackFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseVMFragment<FragmentAboutUsBinding, AboutUsViewModel>() {
    companion object {
        /**
         * The argument goes unchanged to IntentStarter.create, which decides what kinds of caller
         * it accepts.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(AboutUsFragment::class.java)
        }
    }

    override val mViewModel: AboutUsViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The status bar falls back to white when the config gives no colour, and stateIsDark then
        // picks dark or light mode for it.
        activity?.window?.apply {
            statusBarColor = AhzxLib.ahzxConfig.stateBgColor ?: Color.WHITE
        }
        if (AhzxLib.ahzxConfig.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }

        // Binding this fragment as page gives the layout its public onClick handlers, and the
        // lifecycle owner lets bound LiveData refresh the views.
        mViewBinding.page = this
        mViewBinding.viewModel = this.mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("投诉与反馈")
    }


    //是否安装qq
    private fun isQQInstalled(): Boolean {
        // The app counts as installed only if the package manager finds its package.
        // NameNotFoundException means false, and any other exception propagates.
        var installed: Boolean
        try {
            requireActivity().packageManager.getPackageInfo("com.tencent.mobileqq", 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    fun onClickQqCustomers(view: View) {
        // The user gets one of two toasts: one when the app is missing, another when it is present
        // but starting the chat fails.
        if (isQQInstalled()) {
            try {
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=10000000"//uin是发送过去的qq号码
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } catch (e: Exception) {
                toast("无法打开QQ，请确保QQ应用正常")
            }
        } else {
            toast("未安装QQ，请先安装QQ应用")
        }
    }

    /**
     * The view argument is unused, but the handler keeps a View parameter like its neighbours.
     */
    fun onClickAdsComplaint(@Suppress("UNUSED_PARAMETER") view: View) {
        AdsComplaintFragment.start(this)
    }

    fun onClickOnlineFeedback(@Suppress("UNUSED_PARAMETER") view: View) {
        FeedbackFragment.start(this)
    }

    fun onClickLookBill(@Suppress("UNUSED_PARAMETER") view: View) {
        LookBillManageFragment.start(this)
    }

}
