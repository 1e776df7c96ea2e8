package app.dorvotra

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import voice.repo.authInit
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.result.ApiResultSuccess
import app.serialization.JsonProviderHolder
import chatmodel.ConversationTurn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.AddResponseRequest
import pellevo.CreateConversationRequest
import pellevo.ShareConversationRequest
import stubserver.ChatStandIn

/** Opening a shared conversation by its link (stand-in server): the conversation and its turns. */
@RunWith(RobolectricTestRunner::class)
class DorvoTraRepositoryTest {
    private val server = standInServer()
    private val clients = standInClients()
    private val analytics = answering<Analytics>()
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
