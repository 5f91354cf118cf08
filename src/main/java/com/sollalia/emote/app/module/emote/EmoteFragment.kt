/*
 * Shows emote categories in a two-column grid and opens the emote list for a tapped category. When
 * the activity is created, the fragment binds itself and its view model to the layout, registers
 * as the view model's callback, and then starts the first fetch. The adapter draws each
 * EmoteCategoryModel with item_emotes_type and sends taps back to onItemClick, which passes the
 * category id on to EmoteListFragment.
 */
package com.sollalia.emote.app.module.emote

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.loadmore.LoadMoreType
import com.sollalia.emote.app.BR
import com.sollalia.emote.app.R
import com.sollalia.emote.app.common.ListHelper
import com.sollalia.emote.app.data.bean.EmoteCategoryModel
import com.sollalia.emote.app.databinding.FragmentEmoteBinding
import com.sollalia.emote.app.module.base.MYBaseListFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class EmoteFragment : MYBaseListFragment<FragmentEmoteBinding, EmoteViewModel, EmoteCategoryModel>(),
    EmoteViewModel.ViewModelAction {
    override val mViewModel: EmoteViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binding expressions only react to LiveData changes when a lifecycle owner is set.
        mViewBinding.lifecycleOwner = this
        mViewModel.setViewModelAction(this)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Runs after the binding is wired, so loaded data reaches views that are already bound.
        mViewModel.onFetchData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    override fun getLoadMoreType(): LoadMoreType {
        // EmoteViewModel fetches all categories in one request without a page number, so no
        // load-more is attached.
        return LoadMoreType.NONE
    }

    override val mAdapter: CommonAdapter<EmoteCategoryModel> =
        object : CommonAdapter<EmoteCategoryModel>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            onItemClickListener = this@EmoteFragment
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_emotes_type
        }

    override fun onItemClick(view: View, t: EmoteCategoryModel, position: Int) {
        val bundle = Bundle()
        // EmoteListViewModel reads this key, and falls back to 0 if it is missing.
        bundle.putInt("intent_emote_type_id", t.id!!)
        EmoteListFragment.start(this, bundle)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
