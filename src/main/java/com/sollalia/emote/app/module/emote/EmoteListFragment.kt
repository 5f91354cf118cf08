/*
 * Lists the emotes of one category in a three-column grid and opens a detail screen for a tapped
 * emote. The view model is built from this fragment's arguments, so the category id set by the
 * caller reaches EmoteListViewModel. After binding and wiring the back button, the fragment starts
 * the first fetch. A tap collects the url of every loaded emote and passes that list, with the
 * tapped position, to EmoteDetailFragment.
 */
package com.sollalia.emote.app.module.emote

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.util.IntentStarter
import com.sollalia.emote.app.BR
import com.sollalia.emote.app.R
import com.sollalia.emote.app.common.ListHelper
import com.sollalia.emote.app.data.bean.EmoteModel
import com.sollalia.emote.app.databinding.FragmentEmoteListviewBinding
import com.sollalia.emote.app.widget.ActionBarAdapter
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EmoteListFragment : MYBaseListFragment<FragmentEmoteListviewBinding, EmoteListViewModel, EmoteModel>() {
    /**
     * The arguments bundle is handed to Koin as a parameter, and it becomes the bundle argument of
     * EmoteListViewModel's constructor.
     */
    override val mViewModel: EmoteListViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // Back finishes the whole hosting activity instead of popping a fragment.
        with(ActionBarAdapter) { mViewBinding.actionBar.setViewBack { activity?.finish() } }
        mViewModel.onFetchData()
    }

    companion object {
        /**
         * The bundle should carry intent_emote_type_id, because that is the key EmoteListViewModel
         * reads.
         */
        fun start(any: Any, bundle: Bundle) {
            IntentStarter.create(any)
                .withData(bundle)
                .startFragment(EmoteListFragment::class.java)

        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager =  GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // Entries without an id take the whole row
                return  if (position < mViewModel.dataList.size && mViewModel.dataList[position].id!= null){
                    1
                }else{
                    3
                }
            }
        }
        return layoutManager
    }

    override val mAdapter: CommonAdapter<EmoteModel> =
        object : CommonAdapter<EmoteModel>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            onItemClickListener = this@EmoteListFragment
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_emote
        }

    override fun onItemClick(view: View, t: EmoteModel, position: Int) {
        val bundle = Bundle()
        val urlList = ArrayList<String>()
        // The urls keep the order of dataList, so each index lines up with an adapter position.
        mViewModel.dataList.forEach {
            urlList.add(it.url!!)
        }
        bundle.putStringArrayList("intent_photo_list", urlList)
        // Because position indexes the same dataList the urls came from, the detail screen opens
        // on the tapped emote.
        bundle.putInt("intent_photo_position", position)
        EmoteDetailFragment.start(this@EmoteListFragment, bundle)
    }
}
