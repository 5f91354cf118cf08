/*
 * Extends the shared VIP view model with this app's benefit list and payment app ids, and sets the
 * payment channel to Alipay at construction. It keeps the fragment that registers through
 * setViewModelAction.
 */
package com.sollalia.emote.app.module.mine.vip

import android.app.Application
import com.galtalin.lib.data.bean.PayChannel
import com.galtalin.lib.module.mine.vip.AhzxVipViewModel
import com.galtalin.lib.net.MainApi
import com.sollalia.emote.app.data.bean.EquityBean

class VipViewModel(app: Application, private val mainApi: MainApi) : AhzxVipViewModel(app, mainApi) {
    interface ViewModelAction {

    }

    private var mViewModelAction: ViewModelAction? = null

    private val vipDataProvider = VipDataProvider()
    /**
     * Built once per view model, so every getEquityData call returns the same list; it must stay
     * below vipDataProvider, since properties initialise top to bottom.
     */
    private val equityData = vipDataProvider.getEquityData()

    init {
        //默认使用支付宝支付
        oPayChannel.value = PayChannel.ALIPAY
    }

    /**
     * 设置ViewModelAction
     */
    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    fun getEquityData(): List<EquityBean> = equityData

    override fun getAliAppId(): String? = "YOUR_ALIPAY_APP_ID"

    override fun getWXAppId(): String? = "YOUR_WECHAT_APP_ID"
}
