/*
 * Fetches the emote categories for the category grid in a single request, with no paging. Each of
 * the first categories gets a thumbnail url taken in order from a fixed list. The categories are
 * returned through loadList to the base list view model, which feeds them to EmoteFragment's
 * adapter. EmoteFragment registers itself as the callback through setViewModelAction.
 */
package com.sollalia.emote.app.module.emote

import android.app.Application

import com.galtalin.lib.utils.ChannelUtil

import com.sollalia.emote.app.data.bean.CategoryReq
import com.sollalia.emote.app.data.bean.EmoteCategoryModel
import com.sollalia.emote.app.data.net.EmoteApi
import com.sollalia.emote.app.module.base.MYBaseListViewModel

class EmoteViewModel(app: Application, private val emoteApi: EmoteApi) : MYBaseListViewModel<EmoteCategoryModel>(app) {
    private var mViewModelAction: ViewModelAction? = null

    /**
     * Thirteen entries; the entry at index i goes to the i-th category the API returns.
     */
    private  val mCategoryThumbs: List<String> =
        listOf<String>("http://file.emote-assets.example/asset/20231008/02bfa448ec0c4de6927f7871364291a5.jpg",
            "http://file.emote-assets.example/asset/20231008/b84c55f3854e4f9ebef57ef86c3d3eb5.jpg",
            "http://file.emote-assets.example/asset/20231008/01ec668f7da54d6b942adacc7c357590.jpg",
            "http://file.emote-assets.example/asset/20231008/a72eb0f7e4324d88afd55ac0a5aabd84.jpg",
            "http://file.emote-assets.example/asset/20231008/2895c351d54a421f9e09989b21367d01.gif",
            "http://file.emote-assets.example/asset/20231008/0a67c6d7cfef48e787b9b2e69b9ac860.jpg",
            "http://file.emote-assets.example/asset/20231008/31704764f0034325856e3b50fdc39728.jpg",
            "http://file.emote-assets.example/asset/20231008/1b587665ca1d49cba48f0e41b9096cd2.jpg",
            "http://file.emote-assets.example/asset/20231008/aa64584c267e4f8faff0b87017842278.jpg",
            "http://file.emote-assets.example/asset/20231008/79cf6afcd23e444b87c7e0a28ae9e789.jpg",
            "http://file.emote-assets.example/asset/20231008/61402c292b7d4676b51e95b96a53601a.gif",
            "http://file.emote-assets.example/asset/20231008/268d928ecaf74ba785ece5a85bf604ec.jpg",
            "http://file.emote-assets.example/asset/20231008/06b8f725237f49aabce5f44c2acf1ed9.gif")

    interface ViewModelAction {
    }

    public fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    private var mEmoteParentModel: ArrayList<EmoteCategoryModel> = arrayListOf()

    override suspend fun loadList(): MutableList<EmoteCategoryModel> {
        // The request carries a fixed identifier and no page or size, so pageIndex plays no part
        // in this load.
        val categoryReq = CategoryReq("ByxEOljinWCxLbZu9uP")
        val resourceCategory = emoteApi.getCategoryList(categoryReq)
        // Assign the bundled thumbnails to the first categories in order
        resourceCategory.forEachIndexed{index, category ->
            if (index < mCategoryThumbs.size){
                category.categoryUrl = ChannelUtil.onBackend(mCategoryThumbs[index])
            }
        }
        // Copied into a mutable list because the loadList signature requires one.
        return resourceCategory.toMutableList()
    }
}
