/*
 * Starts the ATSDK and holds the shared ad callback. init passes the app id and key, stores the
 * channel values and forwards the non-null ones, and in debug mode turns on network logging,
 * integration checks and a device-info log. initFirst, on Android P and later, gives each non-main
 * process its own WebView data directory.
 */
package com.galtalin.topon

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.anythink.core.api.ATSDK

object TopOnLib {
    private var mChannel: String? = null
    private var mSubChannel: String? = null

    /**
     * Stays null until topOnGlobalCallBack is set.
     */
    internal var globalCallBack: TopOnGlobalCallBack? = null
        private set

    /**
     * Gives WebView in processes other than the main one its own data directory.
     */
    fun initFirst(application: Application){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = application.packageName
            // A process whose name matches the package name keeps the default WebView directory.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun init(application:Application, appId:String, appKey:String, debug:Boolean = false, channel:String? = null, subChannel:String? = null){
        ATSDK.init(application, appId, appKey)
        mChannel = channel
        mSubChannel = subChannel
        // This runs after both fields are set, so the SDK gets the new values; a null channel or
        // sub-channel is not sent.
        reSetChannel()
        if(debug){
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(application)
            ATSDK.testModeDeviceInfo(application) {
                Log.d("TopOnLib", "deviceInfo: $it")
            }
        }
    }

    var topOnGlobalCallBack: TopOnGlobalCallBack?
        get() = globalCallBack
        set(topOnGlobalCallBack) { globalCallBack = topOnGlobalCallBack }

    private fun reSetChannel(){
        if(mChannel != null){
            ATSDK.setChannel(mChannel)
        }
        if(mSubChannel != null){
            ATSDK.setSubChannel(mSubChannel)
        }
    }
}
