package app.conversation2

import ai.x.grok.grpcAt
import com.squareup.wire.GrpcException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.AddResponseRequest
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.GetShareLinkRequest
import stubserver.ChatStandIn
import stubserver.StandInServer

/** The conversation repository's call blocks against the stand-in server. */
class ConversationCallsTest {
    private val server = StandInServer.start()
    private val chat = grpcAt(server.url)
        .create(ChatClient::class)

    @After
    fun stop() = server.close()

    @Test
    fun loadsSharesAndStopsAConversation() = runBlocking {
        val id = chat.CreateConversation().execute(CreateConversationRequest()).conversation_id
        val (requests, replies) = chat.AddResponse().executeBlocking()
        requests.write(AddResponseRequest(conversation_id = id, message = "hello"))
        requests.close()
        replies.read()

        assertEquals(ChatStandIn.TITLE, FetchConversation(id).invoke(chat).title)
        assertEquals(listOf("hello", ChatStandIn.REPLY), ListResponsesCall(id).invoke(chat).responses.map { it.message })

        val link = ShareConversationCall(id, "r1").invoke(chat).share_link_id
        assertEquals(link, chat.GetShareLink().execute(GetShareLinkRequest(conversation_id = id)).share_link_id)

        StopInflightCall(id).invoke(chat)
    }

    @Test
    fun stoppingAMissingConversationThrows() = runBlocking {
        val failure = runCatching { StopInflightCall("missing").invoke(chat) }.exceptionOrNull()
        assertTrue(failure is GrpcException)
    }
}
