/*
 * Shows an ads complaint guide page that offers a chat-app support contact and a shortcut to the
 * quick bill view. start opens the page through IntentStarter. onActivityCreated styles the status
 * bar from the AhzxLib config, binds the page and view model into the layout, and sets the toolbar
 * title only when a toolbar exists.
 */
package com.galtalin.lib.module.mine.about.complaint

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
import com.galtalin.lib.databinding.FragmentAdsComplaintBinding
import com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AdsComplaintFragment : BaseVMFragment<FragmentAdsComplaintBinding, AdsComplaintViewModel>() {

    companion object {
        fun start(any: Any) {
            IntentStarter
                .create(any)
                .startFragment(AdsComplaintFragment::class.java)
        }
    }

    override val mViewModel: AdsComplaintViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.statusBarColor = AhzxLib
            .ahzxConfig
            .stateBgColor ?: Color.WHITE
        if (AhzxLib.ahzxConfig.stateIsDark)
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        else
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        mToolBar?.setTitle("广告投诉指南")
    }


    /**
     * 是否安装QQ
     */
    private fun isQQInstalled(): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is not installed, so
        // reaching the next line means it is present.
        return try {
            requireActivity().packageManager.getPackageInfo("com.tencent.mobileqq", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * QQ客服
     */
    fun onClickQqCustomers(view: View) {
        // When the app is absent a toast is shown instead, and when it is present any failure to
        // start the chat activity, such as no handler for the URI scheme, also ends in a toast.
        if (isQQInstalled()) {
            try {
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The new-task flag lets the chat activity start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                toast("无法打开QQ，请确保QQ应用正常")
            }
        } else {
            toast("未安装QQ，请先安装QQ应用")
        }
    }

    /**
     * 快速查看账单
     */
    fun onClickQuickLookBill(view: View) {
        QuickLookBillFragment.start(this)
    }

}
