/*
 * Home screen that loads the emote categories, then builds one tab and one grid page for each
 * category. onActivityCreated registers the fragment as the view model's callback and then calls
 * loadData. loadDataSuccess answers by building the pager and the tab bar. onDestroyView clears
 * the callback. Each tab takes its title from oEmoteTypeNames and its id from mEmoteParentModel at
 * the same index, so the two lists must line up.
 */
package com.sollalia.emote.app.module.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.Gson
import com.sollalia.emote.app.databinding.FragmentHomeBinding
import com.sollalia.emote.app.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HomeFragment :
    MYBaseFragment<FragmentHomeBinding, HomeViewModel>(),
    HomeViewModel.ViewModelAction {

    override val mViewModel by viewModel<HomeViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.run {
            lifecycleOwner = this@HomeFragment
            // The callback is registered before loadData, so a success has somewhere to go.
            mViewModel.setViewModelAction(this@HomeFragment)
            page = this@HomeFragment
            viewModel = mViewModel
        }

        mViewModel.loadData()
    }

    private fun initTab() {
        Timber.e("*****initTab*****")
        with(mViewBinding) {
            // With the limit equal to the tab count, every page created stays alive while the user
            // switches tabs.
            vpContent.offscreenPageLimit = mViewModel.oEmoteTypeNames.size
            vpContent.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int {
                    // The page count comes from the names list, not from the model list.
                    return mViewModel.oEmoteTypeNames.size
                }

                override fun getItem(position: Int): Fragment {
                    Timber.e("***getItem***")
                    Timber.e(Gson().toJson(mViewModel.mEmoteParentModel.size))
                    // mEmoteParentModel needs an entry with a non-null id for every index below
                    // the name count, or this throws.
                    val id = mViewModel.mEmoteParentModel[position].id!!

                    // FragmentPagerAdapter calls getItem only when childFragmentManager holds no
                    // fragment for that position yet.
                    return HomeEmoteListFragment.getInstance(childFragmentManager, id)
                }

                override fun getPageTitle(position: Int): CharSequence {
                    Timber.e("typeName：${mViewModel.oEmoteTypeNames[position]}")
                    return mViewModel.oEmoteTypeNames[position]
                }
            }

            // Links the tab bar to the pager and takes each tab's text from getPageTitle.
            tabLayout.setupWithViewPager(vpContent)
        }
    }


    override fun isSupportToolbar(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so a late load must not build tabs on it.
        mViewModel.setViewModelAction(null)
    }

    override fun loadDataSuccess() {
        initTab()
    }
}
