package app.imagegen

import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaPostPagerTest {
    private val fixture = MediaFixture()

    @After
    fun stop() {
        fixture.close()
    }

    @Test
    fun pagesThePublicFeedUntilTheLastPage() = runBlocking {
        for (i in 1..3) CreateMediaPostCall("p$i")(fixture.clients.mediaClient)
        val pager = MediaPostPager(fixture.source, 2)
        // Two pages of two and one; the third call finds no next cursor and fetches nothing.
        repeat(3) { pager.loadMore() }
        assertEquals(listOf("p3", "p2", "p1"), pager.state.first().map { it.prompt })
    }

    /** A page that fails keeps the posts loaded so far on show. */
    @Test
    fun aFailedPageKeepsThePostsLoadedSoFar() = runBlocking {
        for (i in 1..3) CreateMediaPostCall("p$i")(fixture.clients.mediaClient)
        val pager = MediaPostPager(fixture.source, 2)
        pager.loadMore()
        fixture.stopServer()

        pager.loadMore()
        assertEquals(listOf("p3", "p2"), pager.state.first().map { it.prompt })
    }
}
