package app.grok

import app.adapter.ApiCallHelper
import app.login.LoginTestGraph
import app.result.ApiResultError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.AddResponseRequest
import stubserver.StandInServer

/** A streamed call through GrokStreamRequest, from a first start with no stored user: a refused call ends its stream with the error. */
@RunWith(RobolectricTestRunner::class)
class GrokStreamRequestTest {
    @Test
    fun aRefusedStreamEndsWithItsErrorAfterCreatingAnAnonymousUser() = runBlocking {
        val server = StandInServer.start()
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url)
        val chat = graph.clients.chatClient()

        val results = ApiCallHelper.callStreamApi(
            chat, graph.authInit, CoroutineScope(graph.scope), graph.analytics, "add_response",
            AddResponseRequest(conversation_id = "missing", message = "hello"),
        ) { it }.toList()
        // The anonymous user exists before the call; the unknown conversation ends the stream with its error.
        assertTrue(graph.credentials.current is AnonUserCredential)
        assertTrue(results.single() is ApiResultError)
        server.close()
    }
}
