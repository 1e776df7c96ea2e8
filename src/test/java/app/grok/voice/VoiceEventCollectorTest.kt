/*
 * Drives VoiceEventCollector with connection events against a GrokVoiceController built from a
 * real repository and service manager. Analytics come from answering, and an age handler always
 * reports over age. A Connected event should start the foreground service and stamp the connect
 * time. A first Disconnected drops the token but keeps a conversation that got a response, and a
 * second Disconnected also clears the conversation id.
 */
package app.grok.voice

import ai.x.grok.answering
import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.chat2.ActiveConversationState
import app.data.ConversationId
import app.grok.ClientHolder
import app.grok.voice.service.GrokVoiceServiceManager
import app.purchase.PurchaseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import room.ConnectionEvent
import voice.repo.VoiceRepository
import voice.repo.authInit

@RunWith(RobolectricTestRunner::class)
class VoiceEventCollectorTest {
    @Test
    fun aConnectedRoomGoesToTheForegroundAndADisconnectKeepsOnlyAnsweredConversations() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val clients = ClientHolder(OkHttpClient())
        val analytics = answering<Analytics>()
        // Unconfined runs launched work in place, so the effects of emit can be asserted as soon
        // as it returns.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val ages = object : PurchaseHandler {
            override suspend fun getAgeStatus() = AgeStatus.OVER_AGE
            override suspend fun verifyAge(age: Int) = AgeStatus.OVER_AGE
        }
        // The repository and the controller share the same scope and Unconfined dispatcher, so all
        // of their work runs on the test thread.
        val repository = VoiceRepository(app, clients, authInit(app, clients, analytics), analytics, GrokConfig(), ages, scope, Dispatchers.Unconfined)
        val serviceManager = GrokVoiceServiceManager(app)
        val controller = GrokVoiceController(app, scope, Dispatchers.Unconfined, analytics, repository, clients,
            ActiveConversationState(), credentials.CredentialsRepository(app, scope), serviceManager, null, null, Json)
        val collector = VoiceEventCollector(controller, 0)

        collector.emit(ConnectionEvent.Connected)
        assertTrue(serviceManager.isRunning)
        assertTrue(controller.state.value.timingStats.connected > 0)

        // The state is set by hand to look like an answered session, holding a conversation id, a
        // created response and a token, which is the case the disconnect must keep.
        controller.state.update { it.copy(conversationId = ConversationId("c1"), responseCreated = true, token = "t") }
        collector.emit(ConnectionEvent.Disconnected)
        assertEquals(ConversationId("c1"), controller.state.value.conversationId)
        assertNull(controller.state.value.token)
        // The test changes nothing between the two disconnects, yet the second one clears the
        // conversation id.
        collector.emit(ConnectionEvent.Disconnected)
        assertNull(controller.state.value.conversationId)
    }
}
