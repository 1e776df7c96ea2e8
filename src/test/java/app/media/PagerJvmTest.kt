package app.media

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class PagerJvmTest {
    @Test
    fun aRefreshInvalidatesTheSourceAndStartsTheNextGeneration() = runBlocking {
        val invalidated = ArrayList<Boolean>()
        val pager = Pager(null, null, PageRequests(emptyFlow<Unit>())) {
            val index = invalidated.size
            invalidated.add(false)
            object : PageSource {
                override fun getRefreshKey(state: PageState): Any? = null
                override fun invalidate() {
                    invalidated[index] = true
                }
            }
        }
        val generations = async { pager.flow.take(2).toList() }
        // A refresh is taken once the generations flow listens for refreshes.
        @Suppress("UNCHECKED_CAST")
        withTimeout(5000) { (pager.settings.target as MutableSharedFlow<Unit>).subscriptionCount.first { it > 0 } }
        pager.refresh()
        assertEquals(2, withTimeout(5000) { generations.await() }.count { it is VideoGenerationState })
        assertEquals(listOf(true, false), invalidated)
    }
}
