/*
 * Takes a user from any screen to a stored login. executeAfterLogin either runs the caller's block
 * at once or starts WeChatLoginActivity through a result launcher registered on the owner's
 * lifecycle, and that launcher holds the block until the screen finishes. Subclasses get a code
 * from their login channel and pass it to login. login calls the backend on the activity's
 * coroutine scope, saves the session cookie and the user, posts the event and finishes with
 * RESULT_OK, the only result that releases the held block.
 */
package com.galtalin.lib.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galtalin.base.ktx.longToast
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.data.event.UserLoginEvent
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Base of the login screens: turns the code of a login channel into a logged-in user (stored with
 * its session), posts [UserLoginEvent] and closes with RESULT_OK.
 */
abstract class AhzxLoginActivity : AppCompatActivity() {
    companion object {
        /**
         * Runs [block] at once for a logged-in user; otherwise opens the login screen (with [extras])
         * and runs [block] after a successful login only.
         */
        fun executeAfterLogin(
            observer: LoginResultLauncherLifecycleObserver, context: Context, extras: Bundle? = null, block: () -> Unit
        ) {
            if (AhzxLib.userIsLogin(context)) block() else observer.launch(context, extras, block)
        }
    }

    /** Starts the login screen for a result; must observe its owner's lifecycle before the owner starts. */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
        private lateinit var mLauncher: ActivityResultLauncher<Intent>
        private var mAfterLogin: (() -> Unit)? = null

        /**
         * The registry key joins the class name with the owner's string form, so each owner gets
         * its own entry. Registration happens in the owner's onCreate, so the observer must
         * already be on the owner's lifecycle by then.
         */
        override fun onCreate(owner: LifecycleOwner) {
            mLauncher = registry.register(
                AhzxLoginActivity::class.java.simpleName + owner, owner, ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val block = mAfterLogin
                // The pending block is taken and cleared before the result code is checked. A
                // cancelled login therefore drops it, and a later result cannot run it a second
                // time.
                mAfterLogin = null
                if (result.resultCode == Activity.RESULT_OK) block?.invoke()
            }
        }

        fun launch(context: Context, extras: Bundle?, afterLogin: () -> Unit) {
            // Only one block can be pending: a second launch before the first result replaces it,
            // and only the latest runs. Calling launch before the owner's onCreate fails, because
            // mLauncher is still unset.
            mAfterLogin = afterLogin
            mLauncher.launch(Intent(context, WeChatLoginActivity::class.java).apply { extras?.let { putExtras(it) } })
        }
    }

    private val mMainApi: MainApi by inject()

    /** Logs in with the code the login channel handed over; says so when the backend refuses. */
    protected fun login(code: String) {
        lifecycleScope.launch {
            try {
                val user = mMainApi.userLogin(LoginReq(code))
                // The HTTP interceptor copied the answer's Set-Cookie into COMMON_HEADERS while
                // userLogin ran. If no cookie is there, no session is saved, but the user still
                // is.
                NetConfig.COMMON_HEADERS["Cookie"]?.let { AhzxSpHelper.setRequestSession(this@AhzxLoginActivity, it) }
                AhzxSpHelper.setUser(this@AhzxLoginActivity, user)
                // Session and user are saved before the event is posted and before RESULT_OK, so
                // event handlers and the after-login block run after both are stored.
                EventBus.getDefault().post(UserLoginEvent())
                setResult(RESULT_OK)
                finish()
            } catch (e: Exception) {
                Timber.e("login error: ${e.message}")
                longToast("登录失败，请稍后再试")
            }
        }
    }
}
