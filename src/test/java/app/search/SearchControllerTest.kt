package app.search

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.h2Client
import ai.x.grok.answering
import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import voice.repo.authInit
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import app.grok.ClientHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.CreateConversationRequest
import pellevo.UpdateConversationRequest

/** Searching the history by keyword against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchControllerTest {
    private val server = standInServer()
    private val clients = standInClients()
    private val analytics = answering<Analytics>()
    private val auth = authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics)

    @After
    fun stop() = server.close()

    private fun titled(title: String): String {
        val id = clients.chatClient().CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        clients.chatClient().UpdateConversation().executeBlocking(UpdateConversationRequest(conversation_id = id, title = title))
        return id
    }

    /**
     * The keyword whose results are shown is not searched again; a failed search shows the error,
     * and the same keyword is searched again from it (the error resets to idle).
     */
    @Test
    fun aShownKeywordIsNotSearchedAgainAndAFailedOneIsRetried() = runBlocking<Unit> {
        titled("Trip plans")
        titled("Cat facts")
        val searches = AtomicInteger()
        val held = CountDownLatch(1)
        val counting = ClientHolder(h2Client().newBuilder().addInterceptor { chain ->
            // The third search (the retry) is held until the test has seen what shows meanwhile.
            if (chain.request().url.encodedPath.endsWith("/ListConversations") && searches.incrementAndGet() == 3) held.await()
            chain.proceed(chain.request())
        }.build())
        val controller = SearchController("trip", Dispatchers.Unconfined, GrpcSearchRepository(counting, analytics, auth), Logger(DateFormatter()))
        val shown = withTimeout(10_000) { controller.uiState.first { it is ConversationListData } } as ConversationListData
        // The keyword goes to the server, which lists only the titles holding it.
        assertEquals(listOf("Trip plans"), shown.items.map { it.conversationTitle })

        controller.updateKeyword("trip")
        delay(300)
        assertEquals(1, searches.get())
        assertTrue(controller.uiState.value is ConversationListData)

        server.close()
        controller.updateKeyword("cats")
        withTimeout(10_000) { controller.uiState.first { it == SearchError } }
        assertEquals(2, searches.get())
        controller.updateKeyword("cats")
        withTimeout(10_000) { while (searches.get() < 3) delay(20) }
        assertEquals(SearchLoading, controller.uiState.value)
        held.countDown()
        withTimeout(10_000) { controller.uiState.first { it == SearchError } }
    }
}
