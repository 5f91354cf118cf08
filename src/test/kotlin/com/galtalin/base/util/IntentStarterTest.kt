/*
 * Opens a fragment through IntentStarter and checks that the started intent targets
 * FragmentHostActivity. Once built from that intent, the host shows the fragment resumed with the
 * bundle passed to withData. TextBinding and NameFragment give BaseVMFragment a minimal binding
 * and view model, so the test needs no layout resources.
 */
package com.galtalin.base.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.arch.BaseViewModel
import com.galtalin.base.arch.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ViewBinding whose root is one TextView made in code; inflate ignores parent and attach.
 */
class TextBinding(private val view: TextView) : ViewBinding {
    override fun getRoot() = view

    companion object {
        /**
         * JvmStatic exposes inflate as a static Java method, the shape that generated view
         * bindings have.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = TextBinding(TextView(inflater.context))
    }
}

class NameFragment : BaseVMFragment<TextBinding, BaseViewModel>() {
    override val mViewModel by lazy { ViewModelProvider(this).get(BaseViewModel::class.java) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was started without a bundle, and the toolbar
        // may be absent, so the title is set only when one exists.
        mViewBinding.root.text = requireArguments().getString("name")
        mToolBar?.title = "Name"
    }
}

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class) // without the app's start-up
class IntentStarterTest {
    @Test
    fun startFragmentShowsItInTheHostActivityWithItsArguments() {
        val starter = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentStarter.create(starter).withData(Bundle().apply { putString("name", "Ada") })
            .startFragment(NameFragment::class.java)

        val intent = shadowOf(starter).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch the next activity by itself, so the host is built from the
        // captured intent to play that step.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val fragment = host.supportFragmentManager.fragments.single() as NameFragment
        assertTrue(fragment.isResumed)
        assertEquals("Ada", fragment.mViewBinding.root.text)
        assertTrue(fragment.mViewBinding.root.isShown)
        assertEquals("Name", fragment.mToolBar!!.title)

        // Back goes to the fragment's onToolbarBackPress, which closes the host.
        host.onBackPressed()
        assertTrue(host.isFinishing)
    }
}
