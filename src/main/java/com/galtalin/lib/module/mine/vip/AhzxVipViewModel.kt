/*
 * Loads the goods list, selects a default good and reports the outcome to the page through
 * callbacks the page registers beforehand; subclasses supply the pay channel app ids.
 */
package com.galtalin.lib.module.mine.vip

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.galtalin.lib.data.bean.GoodInfo
import com.galtalin.lib.data.bean.PayChannel
import com.galtalin.lib.module.base.AhzxViewModel
import com.galtalin.lib.net.MainApi

/**
 * VIP page: the goods from the backend (the default one selected), the chosen good and pay channel,
 * and the app ids the channels need.
 */
open class AhzxVipViewModel(app: Application, private val mainApi: MainApi) : AhzxViewModel(app) {
    val oSelectGood = MutableLiveData<GoodInfo>()
    val oPayChannel = MutableLiveData<PayChannel>()

    var mGoodList: List<GoodInfo> = emptyList()
        private set

    /**
     * Both callbacks are optional; without them the click or the load result is simply not
     * reported.
     */
    private var mBackAction: (() -> Unit)? = null
    private var mLoadGoodListFinishAction: ((Boolean) -> Unit)? = null

    fun setBackAction(action: () -> Unit) {
        mBackAction = action
    }

    fun setLoadGoodListFinishAction(action: (Boolean) -> Unit) {
        mLoadGoodListFinishAction = action
    }

    /** The page's back button. */
    fun onClickBack(view: View) {
        mBackAction?.invoke()
    }

    fun loadGoodList() {
        executeWithPageState { mainApi.getGoodList() }
            .onSuccess { list ->
                mGoodList = list.orEmpty()
                (mGoodList.firstOrNull { it.isDefault == true } ?: mGoodList.firstOrNull())?.let {
                    // Picks the good marked default, else the first; for example, [A, B default]
                    // selects B. An empty list selects nothing and leaves oSelectGood unchanged.
                    it.selected = true
                    oSelectGood.value = it
                }
                // The page state is restored before the callback runs, in both outcomes.
                setStateNormal()
                mLoadGoodListFinishAction?.invoke(true)
            }
            .onError {
                setStateNormal()
                mLoadGoodListFinishAction?.invoke(false)
            }
    }

    /**
     * Null by default; subclasses override these to provide their app ids.
     */
    open fun getWXAppId(): String? = null

    open fun getAliAppId(): String? = null
}
