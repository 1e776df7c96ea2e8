package app.grok.voice

import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.util.flow
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.PropertyReference0Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import room.ConnectionEvent
import room.SaveResult

/**
 * A property of the voice room, bound to it, for LiveKit's `flow`: kind 0 the active speakers, 1 the
 * local participant, 2 the connection state.
 */
internal class RoomProperty(room: Room, private val kind: Int) :
    PropertyReference0Impl(room, Room::class.java, NAMES[kind], "get${NAMES[kind].replaceFirstChar(Char::uppercase)}()", 0) {
    override fun get(): Any? {
        val room = boundReceiver as Room
        return when (kind) {
            0 -> room.activeSpeakers
            1 -> room.localParticipant
            else -> room.state
        }
    }

    private companion object {
        val NAMES = arrayOf("activeSpeakers", "localParticipant", "state")
    }
}

/** The room's connection state as the session's connection event (the same four, in order). */
internal class SessionStatusHandler : suspend (Any?) -> ConnectionEvent {
    override suspend fun invoke(state: Any?): ConnectionEvent = when (state as Room.State) {
        Room.State.CONNECTING -> ConnectionEvent.Connecting
        Room.State.CONNECTED -> ConnectionEvent.Connected
        Room.State.DISCONNECTED -> ConnectionEvent.Disconnected
        Room.State.RECONNECTING -> ConnectionEvent.Reconnecting
    }
}

/** Kind 0: the local participant's microphone switch, following the participant the room holds. */
@OptIn(ExperimentalCoroutinesApi::class)
internal class MappedRoomFlow(source: Flow<*>, kind: Int) :
    Flow<Boolean> by source.flatMapLatest({ (it as LocalParticipant)::isMicrophoneEnabled.flow })

/** Whether the microphone is on, as the session pairs it with the connection event. */
internal class EnabledStateHandler(private val controller: GrokVoiceController, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(enabled: Any?): Boolean = enabled as Boolean
}

/** Kind 1: the session state's connection state. */
internal class FlowBridge(source: Flow<VoiceState>, kind: Int) : Flow<ConnectionState> by source.map({ it.connectionState })

/** Hands every room event to the controller: the session's event job (EventCollectorCoroutine) over the joined room. */
internal class RoomEventListener(private val room: Room, private val controller: GrokVoiceController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EventCollectorCoroutine(SaveResult(room), controller)(scope)
}

/** Kind 4: who speaks, from the room's active speakers: nobody (null), the user alone, or the agent. */
internal class ControllerFlow(source: Flow<*>, private val controller: GrokVoiceController, kind: Int) : Flow<ActiveSpeaker?> by source.map({ speakers ->
    val list = speakers as List<*>
    when {
        list.isEmpty() -> null
        list.any { it !is LocalParticipant } -> ActiveSpeaker.Agent
        else -> ActiveSpeaker.User
    }
})

/** Lets through only a known speaker. */
internal class SessionStatusFilter : suspend (Any?) -> Boolean {
    override suspend fun invoke(speaker: Any?): Boolean = speaker != null
}

/** Stores who speaks in the session state. */
internal fun StateUpdateCollector(controller: GrokVoiceController, completion: Continuation<*>?): suspend (Any?) -> Unit = { speaker ->
    controller.state.update { it.copy(activeSpeaker = speaker as ActiveSpeaker) }
}
