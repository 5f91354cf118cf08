/*
 * Binds an EmoteCategoryModel to the generated item_emotes_type binding and shows that setVariable
 * only schedules the update. The name TextView stays empty until the main looper runs; then it
 * shows the category name, it carries no tag and no binding is left pending.
 */
package com.sollalia.emote.app.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.sollalia.emote.app.BR
import com.sollalia.emote.app.R
import com.sollalia.emote.app.data.bean.EmoteCategoryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemEmotesTypeBindingImplTest {
    @Test
    fun boundCategoryReachesTheViewsOnTheMainLooper() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val root = inflater.inflate(R.layout.item_emotes_type, null) as ViewGroup
        // The binding is built directly over the inflated root, with no DataBindingComponent.
        val binding = ItemEmotesTypeBindingImpl(null, root)
        // The name is the root's second child, as in the category rows of EmoteTabsTest, where
        // child 0 is the image.
        val name = root.getChildAt(1) as TextView

        assertTrue(binding.setVariable(BR.viewModel, EmoteCategoryModel(categoryName = "搞笑", categoryUrl = "")))
        assertEquals("", name.text.toString())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("搞笑", name.text.toString())
        assertNull(name.tag)
        assertTrue(!binding.hasPendingBindings())
    }
}
