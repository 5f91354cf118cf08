/*
 * Calls the emote Retrofit API against a local BackendServer. It reads the category list for the
 * app key, then the second page of resources of the first category, and finally downloads one
 * emote and checks that it is a GIF.
 */
package com.sollalia.emote.app.data.net

import com.sollalia.emote.app.data.bean.CategoryReq
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EmoteApiBackendTest {
    private val backend = BackendServer().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun categoriesOfTheAppKeyAndASecondPageOfEmotes() = runBlocking {
        val api = EmoteRetrofitServiceProvider().getEmoteApi()

        val categories = api.getCategoryList(CategoryReq("ByxEOljinWCxLbZu9uP"))
        // Deleted categories and those of other apps are left out.
        assertEquals(listOf("热门", "搞笑", "萌宠"), categories.map { it.categoryName })

        // With size 7, page 2 skips the category's first seven resources; the ids 108 to 114 that
        // follow are the server's data.
        val page2 = api.getResourceList(CategoryReq(categoryId = categories[0].id, page = 2, size = 7))
        assertEquals((108..114).toList(), page2.items.map { it.id })
        val emote = page2.items.first().asset!!.first()
        assertTrue(emote.url!!, emote.url!!.startsWith(backend.url + "/asset/"))
        val image = api.download(emote.url!!).bytes()
        // Every GIF begins with GIF87a or GIF89a, so its first four bytes are GIF8.
        assertEquals("GIF8", String(image, 0, 4))
    }
}
