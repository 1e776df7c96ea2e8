/*
 * Checks that EventCollectorCoroutine passes a Room's events on to a voice controller. Starting
 * from a state marked Connected with a token, an AgentDisconnectedEvent emitted on the room's
 * event flow must leave the state Disconnected with no token.
 */
package app.grok.voice

import app.grok.voice.service.GrokVoiceServiceManager
import events.AgentDisconnectedEvent
import events.RoomEvent
import io.livekit.android.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import room.SaveResult

@RunWith(RobolectricTestRunner::class)
class EventCollectorCoroutineTest {
    /** The joined room's events reach the session: the agent leaving a still-connected room ends it. */
    @Test
    fun theAgentLeavingAConnectedRoomEndsTheSession() = runBlocking {
        val controller = voiceController(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()))
        // The state is set directly, so no real connection is needed; the token "t" lets the test
        // show that the event clears it.
        controller.state.update { it.copy(connectionState = ConnectionState.Connected, token = "t") }
        val room = Room()
        // Unconfined starts the collector at once on this thread, so it is already collecting when
        // the emit runs; that emit depends on the room's eventFlow being a MutableSharedFlow.
        val job = launch(Dispatchers.Unconfined) { EventCollectorCoroutine(SaveResult(room), controller)(this) }
        (room.eventFlow as MutableSharedFlow<RoomEvent>).emit(AgentDisconnectedEvent)
        // Cancelled before the assertion, because runBlocking would otherwise wait for the
        // collector forever.
        job.cancel()
        assertEquals(ConnectionState.Disconnected to null, controller.state.value.let { it.connectionState to it.token })
    }
}
