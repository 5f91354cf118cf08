/*
 * Checks the wallpaper management page end to end against the backend, with the build in audit.
 * Both tab lists must load with the right items, the tab titles must match, and tapping a live
 * item must open its detail page at the same position. The two lists are told apart by their view
 * model's type (1 static, 2 live), not by their order in the child fragment manager. The detail
 * host is built by hand from the intent the tap started, just as WallpagerTestEnv.open does.
 */
package com.sollalia.lib.wallpager.module.wallpager

import androidx.recyclerview.widget.LinearLayoutManager
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.sollalia.lib.wallpager.WallpagerTestEnv
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpagerManageFragmentTest {
    private val env = WallpagerTestEnv(online = false)

    @After
    fun stop() = env.stop()

    @Test
    fun tabsListStaticAndLiveWallpapersAndATapOpensItsDetailPage() {
        val host = env.open(WallpagerManageFragment::class.java, null)
        val page = host.supportFragmentManager.fragments.filterIsInstance<WallpagerManageFragment>().single()
        val lists = page.childFragmentManager.fragments.filterIsInstance<WallpagerListFragment>()
        // Destructures into static (type 1) and live (type 2). single throws if either type has no
        // list or more than one, so a duplicated or missing tab fails here.
        val (static, live) = listOf(1, 2).map { type -> lists.single { it.mViewModel.type == type } }
        awaitMain { static.mAdapter.itemCount > 0 && live.mAdapter.itemCount > 0 }

        // The first page (12) of the static wallpapers, the live ones (6), covers from the backend.
        assertEquals((201..212).toList(), static.mAdapter.currentList.map { it.id })
        assertEquals((301..306).toList(), live.mAdapter.currentList.map { it.id })
        assertTrue(live.mAdapter.currentList[2].cover!!.startsWith(env.backend.url + "/asset/wallpaper/"))
        assertEquals(listOf("静态壁纸", "动态壁纸"), (0..1).map { page.mViewBinding.tabLayout.getTabAt(it)!!.text })

        // The live tab is selected first so its list gets laid out. The wait below then covers the
        // view holder at position 2 being bound before it is tapped.
        page.mViewBinding.tabLayout.getTabAt(1)!!.select()
        awaitMain { live.mRecyclerView.findViewHolderForAdapterPosition(2) != null }
        live.mRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LiveWallpaperDetailsFragment::class.java.name, intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val detailHost = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val detail = detailHost.supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
        val pager = detail.mRecyclerView.layoutManager as LinearLayoutManager
        // Item 2 (id 303) being the first visible row shows that the tapped position travelled
        // through the intent. The item count of 6 shows that the whole live list came along, not
        // just the tapped item.
        awaitMain { pager.findFirstVisibleItemPosition() == 2 }
        assertEquals(303, detail.mAdapter.currentList[2].id)
        assertEquals(6, detail.mAdapter.itemCount)
    }
}
