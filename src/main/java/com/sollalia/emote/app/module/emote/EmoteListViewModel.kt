/*
 * Loads one category's emotes page by page for the list screen. The assets of each resource the
 * API returns are flattened into a single list.
 */
package com.sollalia.emote.app.module.emote

import android.app.Application
import android.os.Bundle

import com.sollalia.emote.app.data.bean.CategoryReq
import com.sollalia.emote.app.data.bean.EmoteModel
import com.sollalia.emote.app.data.net.EmoteApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel

class EmoteListViewModel(app: Application, private val emoteApi: EmoteApi, bundle: Bundle) : MYBaseListViewModel<EmoteModel>(app) {

    /**
     * Falls back to 0 when the caller did not set intent_emote_type_id.
     */
    private val categoryId = bundle.getInt("intent_emote_type_id", 0)
    override suspend fun loadList(): MutableList<EmoteModel> {
        // The counter is raised before the request, so each call asks for the page after the
        // previous one, 15 resources at a time.
        pageIndex++
        val categoryReq = CategoryReq(categoryId = categoryId, page = pageIndex, size = 15)
        val resourceList = emoteApi.getResourceList(categoryReq)
        val list = ArrayList<EmoteModel>()
        resourceList.items.forEach {
            // A resource with a null asset list adds nothing to the result.
            it.asset?.forEach { asset ->
                list.add(asset)
            }
        }
        return list
    }
}
