/*
 * Holds the login and VIP navigation callbacks set by init. checkUserPermission returns true for
 * VIP users; otherwise it invokes the VIP callback, which does nothing before init, and returns
 * false.
 */
package com.sollalia.lib.wallpager

import android.content.Context

import com.galtalin.lib.AhzxLib

object WallpagerLib {
    private var mGotoLogin: ((Context) -> Unit)? = null
    private var mGotoVip: ((Context) -> Unit)? = null

    fun init(gotoLogin: (Context) -> Unit, gotoVip: (Context) -> Unit){
        mGotoLogin = gotoLogin
        mGotoVip = gotoVip
    }

    fun checkUserPermission(context: Context): Boolean{
        if (!AhzxLib.userIsVip(context)) {
            mGotoVip?.invoke(context)
            return false
        }
        return true
    }

}
