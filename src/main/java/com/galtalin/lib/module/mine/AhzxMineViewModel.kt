/*
 * Holds the "mine" screen's state as LiveData: the stored user, whether an update prompt is due,
 * and the version label. Construction starts the update check and reads the installed version
 * name, refreshUser re-reads the stored user, and getContactEmail picks a support address by store
 * type.
 */
package com.galtalin.lib.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galtalin.lib.AhzxApplication
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.data.bean.StoreType
import com.galtalin.lib.module.base.AhzxViewModel
import timber.log.Timber

open class AhzxMineViewModel(app: Application) : AhzxViewModel(app) {


    val oUser = MutableLiveData<LoginResp>(AhzxLib.getUserInfo(app))
    val oIsNeedUpdate = MutableLiveData(false)
    var oAppVersionDetail = MutableLiveData("v1.0.0")
        private set


    init {
        // The update flag stays false until this check succeeds, and a null result also becomes
        // false.
        execute {
            AhzxLib.isNeedTipUpdate()
        }.onSuccess {
            oIsNeedUpdate.value = it ?: false
        }
        //读取app版本号，用于显示
        val pm = app.packageManager
        val packageInfo =
            pm.getPackageInfo(app.packageName, 0)
        val versionName = packageInfo.versionName

        // This replaces the "v1.0.0" placeholder during construction, so observers normally see
        // the package's versionName with a "v" prefix.
        oAppVersionDetail.value = "v$versionName"
        Timber.e("当前APP版本：${oAppVersionDetail.value}")
    }

    open fun getContactEmail(storeType: StoreType? = null): String {
        // An explicit storeType wins, otherwise the application's signStoreType is used; a null
        // from both ends at the NBJY branch.
        return when (storeType ?: (app as AhzxApplication).signStoreType) {
            null, StoreType.NBJY -> {
                "support@store-one.example"
            }
            StoreType.HFWH -> {
                "support@store-two.example"
            }
        }
    }

    open fun refreshUser(){
        oUser.value = AhzxLib.getUserInfo(app)
    }
}
