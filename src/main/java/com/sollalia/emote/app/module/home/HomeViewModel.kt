/*
 * Fetches emote categories through EmoteApi inside the base class's page-state wrapper and fills
 * two index-aligned lists from the result. Success resets the page state, rebuilds both lists and
 * calls the registered ViewModelAction, while errors only reset the state and log.
 */
package com.sollalia.emote.app.module.home

import android.app.Application
import com.google.gson.Gson
import com.sollalia.emote.app.data.bean.CategoryReq
import com.sollalia.emote.app.data.bean.EmoteCategoryModel
import com.sollalia.emote.app.data.net.EmoteApi
import com.sollalia.emote.app.module.base.MYBaseViewModel
import timber.log.Timber

class HomeViewModel(
    app: Application,
    private val emoteApi: EmoteApi,
) : MYBaseViewModel(app) {

    /**
     * Entry i names mEmoteParentModel entry i, and a null categoryName is stored as the text
     * "null" by the string template.
     */
    val oEmoteTypeNames: ArrayList<String> = ArrayList()

    val mEmoteParentModel: ArrayList<EmoteCategoryModel> = ArrayList()

    private var viewModelAction: ViewModelAction? = null

    fun loadData() {
        executeWithPageState {
            Timber.e("***executeWithPageState****")
            emoteApi.getCategoryList(CategoryReq("ByxEOljinWCxLbZu9uP"))
        }.onSuccess { list ->
            setStateNormal()
            // A reload replaces the lists. A null list adds nothing, but the listener is still
            // notified.
            oEmoteTypeNames.clear()
            mEmoteParentModel.clear()
            list?.forEach {
                Timber.e(Gson().toJson(it))
                oEmoteTypeNames.add("${it.categoryName}")
                mEmoteParentModel.add(it)
            }

            viewModelAction?.loadDataSuccess()
        }.onError {
            // The lists are left as they were, so a failed reload keeps the earlier data.
            setStateNormal()
            Timber.e("error：${it.message}")
        }
    }

    interface ViewModelAction{
        fun loadDataSuccess()
    }

    fun setViewModelAction(action: ViewModelAction?) {
        this.viewModelAction = action
    }


}
