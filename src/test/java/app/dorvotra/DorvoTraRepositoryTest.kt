package app.dorvotra

import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import voice.repo.authInit
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.result.ApiResultSuccess
import app.serialization.JsonProviderHolder
import chatmodel.ConversationTurn
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.AddResponseRequest
import pellevo.CreateConversationRequest
import pellevo.ShareConversationRequest
import stubserver.ChatStandIn
import stubserver.StandInServer

/** Opening a shared conversation by its link (stand-in server): the conversation and its turns. */
@RunWith(RobolectricTestRunner::class)
class DorvoTraRepositoryTest {
    private val server = StandInServer.start()
    private val clients = System.setProperty("grok.host", server.url).let {
        ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    }
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val session = authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics)

    @After
    fun stop() = server.close()

    @Test
    fun aShareLinkOpensTheSharedTurns() = runBlocking {
        val chat = clients.chatClient()
        val id = chat.CreateConversation().execute(CreateConversationRequest()).conversation_id
        val (requests, replies) = chat.AddResponse().executeBlocking()
        requests.write(AddResponseRequest(conversation_id = id, message = "hello"))
        requests.close()
        replies.read()
        val link = chat.ShareConversation().execute(ShareConversationRequest(conversation_id = id)).share_link_id

        val repo = DorvoTraRepository(clients, session, analytics, JsonProviderHolder.INSTANCE.get())
        val shared = (repo.getShareLink(link) as ApiResultSuccess).value as DorvoTraResult

        assertEquals(id, shared.conversationId)
        val turn = shared.messages.single() as ConversationTurn
        assertEquals("hello", turn.user.message)
        assertEquals(ChatStandIn.REPLY, turn.assistant?.content)
    }
}
