/*
 * Drives the two emote tabs end to end under Robolectric, against a local BackendServer and the
 * app's Koin module. Each screen is opened the way the app opens it: IntentStarter records an
 * intent on a plain starter activity, and a FragmentHostActivity is built from that intent.
 * Because lists fill from network answers, the tests poll with awaitMain before they read adapters
 * or view holders. Taps are checked by reading the next started intent, whose extras carry the
 * fragment class name and its arguments.
 */
package com.sollalia.emote.app.module

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.base.util.IntentStarter
import com.sollalia.emote.app.di.appModule
import com.sollalia.emote.app.module.emote.EmoteDetailFragment
import com.sollalia.emote.app.module.emote.EmoteFragment
import com.sollalia.emote.app.module.emote.EmoteListFragment
import com.sollalia.emote.app.module.home.HomeEmoteListFragment
import com.sollalia.emote.app.module.home.HomeFragment
import com.sollalia.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmoteTabsTest {
    private val backend = BackendServer().start()
    private lateinit var starter: FragmentActivity

    @Before
    fun koin() {
        starter = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // startKoin throws when a context is already running, so it is only started here when
        // there is none.
        if (GlobalContext.getOrNull() == null) {
            startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appModule) }
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun homeTabNamesItsTabsFromTheCategoriesAndOpensATappedEmote() {
        IntentStarter.create(starter).startFragment(HomeFragment::class.java)
        // The host activity reads the fragment to show from the intent's extras, which is why it
        // is built from the starter's recorded intent.
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(starter).nextStartedActivity).setup()
        val home = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

        val tabs = home.mViewBinding.tabLayout
        // The tabs are named from a network answer, so their count is polled instead of read at
        // once.
        awaitMain { tabs.tabCount == 3 }
        assertEquals(listOf("热门", "搞笑", "萌宠"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        // The first tab's page: the emotes of the first 7 resources of category 1, 3 a row.
        val page = home.childFragmentManager.fragments.first { it is HomeEmoteListFragment } as HomeEmoteListFragment
        awaitMain { page.mAdapter.currentList.isNotEmpty() }
        // Seven resources give ten emotes here, because each resource can carry more than one
        // asset and the list flattens them.
        assertEquals((1..10).toList(), page.mAdapter.currentList.map { it.id })
        assertEquals(3, (page.mRecyclerView.layoutManager as GridLayoutManager).spanCount)

        tap(page.mRecyclerView, 2)
        // The detail screen gets every URL of the list together with the tapped index, so it can
        // page through all of them.
        assertDetailStarted(page.requireActivity(), page.mAdapter.currentList.map { it.url!! }, 2)

        // Turned: the page loads again on the view model that outlived it, and has the same tabs.
        controller.recreate()
        val again = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        awaitMain { again.mViewBinding.tabLayout.tabCount > 0 }
        assertEquals(3, again.mViewBinding.tabLayout.tabCount)
    }

    @Test
    fun emoteTabOpensACategoryWhoseListPagesAndOpensATappedEmote() {
        IntentStarter.create(starter).startFragment(EmoteFragment::class.java)
        val categories = host(shadowOf(starter).nextStartedActivity) as EmoteFragment
        awaitMain { categories.mAdapter.currentList.size == 3 }
        assertEquals(listOf("热门", "搞笑", "萌宠"), categories.mAdapter.currentList.map { it.categoryName })
        assertEquals(2, (categories.mRecyclerView.layoutManager as GridLayoutManager).spanCount)
        // View holders exist only after a layout pass, which runs on the looper after the list is
        // submitted.
        awaitMain { categories.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = categories.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals("热门", (row.getChildAt(1) as TextView).text.toString())
        // Each category's thumbnail, served by the stand-in.
        for (i in 0 until 3) {
            assertTrue(categories.mAdapter.currentList[i].categoryUrl!!.startsWith("${backend.url}/asset/20231008/"))
            // Thumbnails are decoded asynchronously, so each row's ImageView is polled until it
            // has a drawable.
            awaitMain { (categories.mRecyclerView.findViewHolderForAdapterPosition(i)?.itemView as ViewGroup?)?.let { (it.getChildAt(0) as ImageView).drawable } != null }
        }

        tap(categories.mRecyclerView, 0)
        val listIntent = shadowOf(categories.requireActivity()).nextStartedActivity
        // A category tap opens another FragmentHostActivity, and its fragment's class name travels
        // in EXTRA_FRAGMENT.
        assertEquals(EmoteListFragment::class.java.name, listIntent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val list = host(listIntent) as EmoteListFragment

        // 15 resources a page: emotes 1-22, then scrolling to the end loads the last 2 resources.
        awaitMain { list.mAdapter.currentList.isNotEmpty() }
        // 15 resources make 22 emotes; scrolling to the last one, index 21, loads the next page,
        // whose 2 resources add 3 emotes, for 25 in all.
        assertEquals((1..22).toList(), list.mAdapter.currentList.map { it.id })
        list.mRecyclerView.scrollToPosition(21)
        awaitMain { list.mAdapter.currentList.size == 25 }
        assertEquals((1..25).toList(), list.mAdapter.currentList.map { it.id })

        // Scrolling first lays out a view holder for position 24, which tap needs.
        list.mRecyclerView.scrollToPosition(24)
        tap(list.mRecyclerView, 24)
        assertDetailStarted(list.requireActivity(), list.mAdapter.currentList.map { it.url!! }, 24)

        // The action bar's back closes the list.
        list.mViewBinding.actionBar.binding.viewActionBarImgBack.performClick()
        assertTrue(list.requireActivity().isFinishing)
    }

    private fun host(intent: android.content.Intent): Fragment {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        // Glide adds a fragment of its own to the activity: the page is the BaseVMFragment.
        return activity.supportFragmentManager.fragments.filterIsInstance<BaseVMFragment<*, *>>().single()
    }

    private fun tap(list: RecyclerView, position: Int) {
        // A position has no view holder until it is laid out, so tap waits for one before it
        // clicks.
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun assertDetailStarted(from: FragmentActivity, urls: List<String>, position: Int) {
        // nextStartedActivity consumes the intent, so each check reads the start that its own tap
        // caused.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(EmoteDetailFragment::class.java.name, intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val args: Bundle = intent.getBundleExtra(FragmentHostActivity.EXTRA_ARGUMENTS)!!
        assertEquals(urls, args.getStringArrayList("intent_photo_list"))
        assertEquals(position, args.getInt("intent_photo_position"))
    }
}
