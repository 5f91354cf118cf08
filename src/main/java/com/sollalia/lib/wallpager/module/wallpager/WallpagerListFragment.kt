/*
 * Shows the wallpapers of one type in a three-column grid and opens the matching detail screen
 * when one is tapped. The type comes from the arguments set by newInstance and reaches
 * WallpagerListViewModel as a Koin parameter. onFragmentCreated binds the page and the view model
 * into the layout and starts the first load. A tap packs the loaded list, the tapped position and
 * the number of loaded pages into a Bundle, so the detail view model can show the same items and
 * continue paging after them.
 */
package com.sollalia.lib.wallpager.module.wallpager

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerListviewBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment
import com.sollalia.lib.wallpager.utils.Config
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A 3-column grid of the wallpapers of one type; a tap opens the detail screen of that type at
 * the tapped wallpaper, with the whole loaded list.
 */
class WallpagerListFragment :
    MYBaseListFragment<FragmentWallpagerListviewBinding, WallpagerListViewModel, WallpagerResourceModel>() {

    override val mViewModel: WallpagerListViewModel by viewModel {
        // A missing type falls back to TYPE_STATIC, but requireArguments still throws if the
        // fragment has no arguments at all, so create it through newInstance.
        parametersOf(requireArguments().getInt(KEY_TYPE, WallpagerReq.TYPE_STATIC))
    }

    override val mAdapter: CommonAdapter<WallpagerResourceModel> =
        object : CommonAdapter<WallpagerResourceModel>(
            ListHelper.getSimpleItemCallback(), BR.viewModel, onItemClickListener = this
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_wallpager
        }

    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Starts the first load; loadList in the view model asks the API for page pageIndex + 1.
        mViewModel.onFetchData()
    }

    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
        // The ArrayList copy is a snapshot that later loads in this list do not change. For
        // example, after 2 pages, a tap on item 5 sends position 5 and page 2, and the detail
        // screen's first load asks for page 3.
        val bundle = bundleOf(
            Config.BUNDLE_WALLPAPER_LIST to ArrayList(mViewModel.dataList),
            Config.BUNDLE_WALLPAPER_POSITION to position,
            Config.BUNDLE_WALLPAPER_PAGE to mViewModel.loadedPages
        )
        // Any type other than TYPE_LIVE opens the static details screen.
        if (mViewModel.type == WallpagerReq.TYPE_LIVE) LiveWallpaperDetailsFragment.start(this, bundle)
        else StaticWallpaperDetailsFragment.start(this, bundle)
    }

    companion object {
        private const val KEY_TYPE = "wallpaper_type"

        /**
         * This is the only place where the type argument is set.
         */
        fun newInstance(type: Int) = WallpagerListFragment().apply { arguments = bundleOf(KEY_TYPE to type) }
    }
}
