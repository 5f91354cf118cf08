/*
 * Base class for the "mine" tab. It routes each settings click to a screen, the login flow, a
 * clipboard copy or an update check, and leaves the VIP purchase and the version row to
 * subclasses. A login result observer is registered on the host activity's result registry. It is
 * created lazily and tied to this fragment's lifecycle in onActivityCreated, so VIP clicks can
 * hand their work to the login flow. The version row follows oAppVersionDetail for the view's
 * lifetime. onResume asks the view model to refresh user data each time the fragment comes back.
 */
package com.galtalin.lib.module.mine

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.ktx.longToast
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.DeviceUtil
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.module.mine.about.AboutUsFragment
import com.galtalin.lib.module.mine.account.AccountSettingFragment
import com.galtalin.lib.module.mine.feedback.FeedbackFragment
import com.galtalin.lib.module.mine.privacy.PrivacyListFragment
import com.galtalin.lib.module.wechatlogin.AhzxLoginActivity
import com.galtalin.lib.module.wechatlogin.WeChatLoginActivity
import com.galtalin.lib.widget.SettingItem
import com.galtalin.lib.widget.SettingItemAdapter
import kotlinx.coroutines.launch

/**
 * 底部我的界面基类
 *
 */
abstract class AhzxMineFragment<VB : ViewBinding, VM : AhzxMineViewModel> : BaseVMFragment<VB, VM>() {

    /** 登录结果监听（使用宿主 Activity 的 ActivityResultRegistry） */
    protected val mLoginResultLauncherLifecycleObserver by lazy {
        // requireActivity throws if the fragment is not attached, so this value must not be read
        // before onActivityCreated.
        AhzxLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /** 未登录时跳转微信登录 */
    open fun onClickLogin(view: View) {
        if (AhzxLib.userIsLogin(requireContext()).not()) {
            WeChatLoginActivity.start(this)
        }
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 登录结果监听绑定到 fragment 生命周期
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
    }

    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        initVersionSettingItemView()
    }

    /** 初始化版本号条目，子类可重写 */
    open fun initVersionSettingItemView() {
        // 版本号
        mViewModel.oAppVersionDetail.observe(viewLifecycleOwner) { SettingItemAdapter.setDetail(getVersionSettingItem(), it) }
    }

    /** 获取版本号条目 */
    abstract fun getVersionSettingItem(): SettingItem?

    /** vip 点击的事件处理（登录后未开通 vip 时调用 [gotoBuyVip]） */
    open fun onClickVip(view: View) {
        // The VIP check is handed to executeAfterLogin together with the lifecycle-bound observer.
        // Inside it, only users who are not VIP reach gotoBuyVip.
        AhzxLoginActivity.executeAfterLogin(mLoginResultLauncherLifecycleObserver, requireContext()) {
            if (AhzxLib.userIsVip(requireContext()).not()) {
                // 用户没有 vip，再去调用 vip 相关的处理
                gotoBuyVip()
            }
        }
    }

    /** 反馈点击的事件处理 */
    open fun onClickFeedback(view: View) {
        FeedbackFragment.start(this)
    }

    /** 隐私列表点击的事件处理 */
    open fun onClickPrivacyList(view: View) {
        PrivacyListFragment.start(this)
    }

    /** 关于我们点击的事件处理 */
    open fun onClickAboutUs(view: View) {
        AboutUsFragment.start(this)
    }

    /** 复制联系我们邮箱点击的事件处理 */
    open fun onClickContact(view: View) {
        DeviceUtil.copyToClipboard(mViewModel.getContactEmail(), requireContext())
        longToast("已复制邮箱地址")
    }

    /** 版本更新点击的事件处理 */
    open fun onClickUpdate(view: View) {
        // A null value is treated the same as false. Until the view model has published a value,
        // the user is told the app is already up to date.
        if (mViewModel.oIsNeedUpdate.value == true) {
            // 如果需要更新，就进行更新
            launch {
                AhzxLib.checkAppUpdate(requireActivity(), true)
            }
        } else {
            // 否则提示已是最新版本
            longToast("当前已是最新版本")
        }
    }

    /** 账户设置 点击的事件处理 */
    open fun onClickAccountSetting(view: View) {
        // A null user info is treated as logged out, and any non-null value opens account
        // settings.
        if (AhzxLib.getUserInfo(requireContext()) == null) {
            toast("未登录")
        } else {
            AccountSettingFragment.start(this)
        }
    }

    // 刷新用户信息
    override fun onResume() {
        super.onResume()
        mViewModel.refreshUser()
    }

    /** 不显示公共 Toolbar */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    /** 重写此方法进行 vip 的处理 */
    abstract fun gotoBuyVip()

}
