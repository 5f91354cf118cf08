/*
 * Shows the emotes of one category as a three-column grid and opens a detail screen when one is
 * tapped. getInstance stores the category id in the arguments, and those arguments become the view
 * model's constructor parameter. onActivityCreated binds the layout, then asks the view model to
 * fetch. A tap gathers every loaded url and passes them, with the tapped position, to the detail
 * screen.
 */
package com.sollalia.emote.app.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.adapter.OnItemClickListener
import com.galtalin.base.arch.list.loadmore.LoadMoreType
import com.sollalia.emote.app.BR
import com.sollalia.emote.app.R
import com.sollalia.emote.app.common.ListHelper
import com.sollalia.emote.app.data.bean.EmoteModel
import com.sollalia.emote.app.databinding.FragmentHomeEmoteListviewBinding
import com.sollalia.emote.app.module.base.MYBaseListFragment
import com.sollalia.emote.app.module.emote.EmoteDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeEmoteListFragment : MYBaseListFragment<FragmentHomeEmoteListviewBinding, HomeEmoteListViewModel, EmoteModel>() {

    companion object {

        /**
         * 获取实例
         * @param fragmentManager fragment管理器
         * @param id int
         * @return Fragment
         */
        fun getInstance(fragmentManager: FragmentManager, id: Int): Fragment {
            // The fragment is built through the manager's fragment factory, and the id travels in
            // the arguments, so it is restored when the fragment is recreated.
            val fragment = fragmentManager.fragmentFactory.instantiate(HomeEmoteListFragment::class.java.classLoader!!, HomeEmoteListFragment::class.java.name)
            val bundle = Bundle()
            bundle.putInt("intent_emote_type_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mViewModel by viewModel<HomeEmoteListViewModel> {
        // The whole arguments bundle goes to the view model, which reads the category id from it,
        // so the arguments must be set before mViewModel is first read.
        parametersOf(arguments)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.run {
            // Binding is set up before the fetch below, so the layout is already watching this
            // view model when data arrives.
            lifecycleOwner = this@HomeEmoteListFragment
            page = this@HomeEmoteListFragment
            viewModel = mViewModel
        }
        mViewModel.onFetchData()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Taps are handled by this listener given to the adapter; the fragment's own onItemClick
     * override further down is empty.
     */
    override val mAdapter = object: CommonAdapter<EmoteModel>(ListHelper.getSimpleItemCallback(), BR.viewModel, onItemClickListener = object : OnItemClickListener<EmoteModel> {
        override fun onItemClick(view: View, t: EmoteModel, position: Int) {
            val bundle = Bundle()
            val list = ArrayList<String>()
            with(mViewModel) {
                // Urls are gathered in dataList order, and the tapped position is handed over as
                // an index into this list; an item with a null url ends the tap with an exception.
                dataList.forEach {
                    list.add(it.url!!)
                }
            }
            bundle.putStringArrayList("intent_photo_list", list)
            bundle.putInt("intent_photo_position", position)
            EmoteDetailFragment.start(this@HomeEmoteListFragment, bundle)
        }
    }
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_home_emote
        }
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Each row holds three columns.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // An item with a non-null id takes one column; a null id, or a position past
                // dataList such as an extra row, spans the full width. With 7 items, position 7
                // returns 3.
                return if (position < mViewModel.dataList.size && mViewModel.dataList[position].id != null) {
                    1
                } else {
                    3
                }
            }
        }
        return layoutManager
    }

    override fun onItemClick(view: View, t: EmoteModel, position: Int) {}

    override fun getLoadMoreType(): LoadMoreType {
        // Scroll-triggered paging is switched off for this grid.
        return LoadMoreType.NONE
    }
}
