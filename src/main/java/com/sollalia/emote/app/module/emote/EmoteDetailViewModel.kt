/*
 * Holds the photo urls and start position read from the screen's arguments bundle, and passes
 * resource-unlock events from the event bus to whichever listener was registered.
 */
package com.sollalia.emote.app.module.emote

import android.app.Application
import android.os.Bundle

import com.sollalia.emote.app.data.event.ResourceUnlockEvent
import com.sollalia.emote.app.module.base.MYBaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmoteDetailViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    private var mViewModelAction: ViewModelAction? = null

    /**
     * Null when the bundle lacks the key; EmoteListFragment fills this key with the url of every
     * loaded emote.
     */
    val oPhotoData: ArrayList<String>? = bundle.getStringArrayList("intent_photo_list")

    /**
     * Bundle.getInt gives 0 when the key is missing.
     */
    var oIndex: Int = bundle.getInt("intent_photo_position")

    interface ViewModelAction {
        fun resourceUnlock()
    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    /**
     * Returning true opts into event bus registration, which the subscriber below depends on.
     */
    override fun isNeedEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun resourceUnlockEvent(resourceUnlockEvent: ResourceUnlockEvent) {
        // Does nothing until setViewModelAction has been called.
        mViewModelAction?.resourceUnlock()
    }
}
