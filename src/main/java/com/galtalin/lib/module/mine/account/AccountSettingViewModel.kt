/*
 * Holds the user read from storage when the view model is created; logout clears storage and sets
 * the LiveData to null so observers update.
 */
package com.galtalin.lib.module.mine.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.module.base.AhzxViewModel

class AccountSettingViewModel(app: Application) : AhzxViewModel(app) {

    val oUser = MutableLiveData<LoginResp?>(AhzxLib.getUserInfo(app))

    /** Forgets the user and the session. */
    fun logout() {
        AhzxLib.clearUserInfo(app)
        oUser.value = null
    }
}
