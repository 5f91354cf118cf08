/*
 * Keeps the ViewModelAction that MainActivity registers in onActivityCreated; each
 * setViewModelAction call replaces the earlier reference.
 */
package com.sollalia.emote.app.module.main

import android.app.Application
import com.sollalia.emote.app.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {
    interface ViewModelAction {

    }

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

}
