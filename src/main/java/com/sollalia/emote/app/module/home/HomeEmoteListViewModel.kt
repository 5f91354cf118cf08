/*
 * Fetches one category's emotes a page at a time and keeps a running list. Each call requests the
 * next page of seven, flattens every item's asset list into one list, and appends it to the
 * accumulated list.
 */
package com.sollalia.emote.app.module.home

import android.app.Application
import android.os.Bundle
import com.sollalia.emote.app.data.bean.CategoryReq
import com.sollalia.emote.app.data.bean.EmoteModel
import com.sollalia.emote.app.data.net.EmoteApi
import com.sollalia.emote.app.module.base.MYBaseListViewModel

class HomeEmoteListViewModel(
    app: Application,
    private val emoteApi: EmoteApi,
    bundle: Bundle
) :
    MYBaseListViewModel<EmoteModel>(app) {

    private val mCategoryId: Int = bundle.getInt("intent_emote_type_id")

    private val mSize = 7

    private var mEmoteList: ArrayList<EmoteModel> = arrayListOf()

    override suspend fun loadList(): ArrayList<EmoteModel> {
        // pageIndex is advanced before the request, so afterwards it names the page just fetched,
        // which the check below relies on.
        val emoteChildModel = emoteApi.getResourceList(CategoryReq(categoryId = mCategoryId, page = ++pageIndex, size = mSize))
        val assets = arrayListOf<EmoteModel>()

        emoteChildModel.items?.forEach {
            it.asset?.forEach { asset ->
                assets.add(asset)
            }
        }

        // A first page replaces earlier results instead of adding to them.
        if(pageIndex == 1){
            mEmoteList.clear()
        }

        mEmoteList.addAll(assets)
        // The same accumulated list is returned each time, not only the new page.
        return mEmoteList
    }
}
