package pellevo

import com.squareup.wire.GrpcClient
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GrpcChatClientTest {
    private val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        start()
    }

    @After
    fun stop() = server.shutdown()

    private fun frame(bytes: ByteArray) = Buffer().writeByte(0).writeInt(bytes.size).write(bytes)

    @Test
    fun shareConversationGoesOverHttp2AndBack() {
        val reply = ShareConversationResponse.ADAPTER.encode(ShareConversationResponse(share_link_id = "link-1"))
        server.enqueue(MockResponse()
            .setHeader("content-type", "application/grpc")
            .setBody(frame(reply))
            .setTrailers(headersOf("grpc-status", "0")))
        val grpc = GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
            .baseUrl(server.url("/"))
            .minMessageToCompress(Long.MAX_VALUE)
            .build()
        val chat = grpc.create(ChatClient::class)

        val response = chat.ShareConversation().executeBlocking(ShareConversationRequest(conversation_id = "c1"))

        assertEquals("link-1", response.share_link_id)
        val recorded = server.takeRequest()
        assertEquals("/pellevo.Chat/ShareConversation", recorded.path)
        val sent = recorded.body
        assertEquals(0, sent.readByte().toInt())
        val request = ShareConversationRequest.ADAPTER.decode(sent.readByteArray(sent.readInt().toLong()))
        assertEquals("c1", request.conversation_id)
    }
}
