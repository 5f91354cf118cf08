/*
 * Base class for the app's main screens. On creation it sets a light status bar and starts an
 * update check. Back presses must come twice within 2000 ms to finish the activity. On destroy it
 * resets two stored ad counters before the base teardown runs.
 */
package com.galtalin.lib.module.main

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMActivity
import com.galtalin.base.ktx.spPutApply
import com.galtalin.base.ktx.toast
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.module.base.AhzxViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch

/**
 * 主界面基类（主要处理再点击一次返回桌面的逻辑）
 */
abstract class AhzxMainActivity<VB : ViewBinding, VM : AhzxViewModel> : BaseVMActivity<VB, VM>() {

    /** 再按一次退出功能的变量 */
    private var mPreClickTime: Long = 0

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏为浅色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // 检查应用更新
        launch {
            AhzxLib.checkAppUpdate(this@AhzxMainActivity)
        }
    }

    override fun onBackPressed() {
        val pressBackCurTime = System.currentTimeMillis()
        // mPreClickTime starts at 0, so the first press only records the time and shows the toast.
        // Presses at 10000 and 11500 finish the activity because the gap is 1500. Presses at 10000
        // and 12500 only show the toast again.
        if (pressBackCurTime - this.mPreClickTime < 2000) {
            finish()
        } else {
            this.mPreClickTime = pressBackCurTime
            application.toast("再点击一次返回桌面")
        }
    }

    override fun onDestroy() {
        // 重置广告展示次数
        spPutApply("sp_ad_show_count", 0)
        // 重置广告 ecpm
        spPutApply("sp_ad_ecpm_count", 0f)
        super.onDestroy()
    }

    // 需要监听返回键
    override fun isNeedListenBackKey(): Boolean {
        return true
    }

    // 不显示公共 Toolbar
    override fun isSupportToolbar(): Boolean {
        return false
    }

}
