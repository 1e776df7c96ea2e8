// Stand-in for LiveKit's Room (io.livekit:livekit-android, not served here): the members the app calls.
// Connecting succeeds with any token and no server: the room is connected at once, no agent joins, and
// events come only from what the app itself sends; the server urls connected to are kept (connectedUrls),
// each room's token (token), and the rooms connected and not left yet (connectedRooms).
package io.livekit.android.room

import events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class Room {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    val localParticipant: LocalParticipant = LocalParticipant()

    private val stateFlow = MutableStateFlow(State.DISCONNECTED)

    /** Observable with `::state.flow` (io.livekit.android.util.flow). */
    val state: State get() = stateFlow.value

    /** The participants speaking now; observable with `::activeSpeakers.flow`. */
    val activeSpeakers: List<Any> get() = emptyList()

    /** The room's events (LiveKit's `events`), under the name the app calls. */
    val eventFlow: SharedFlow<RoomEvent> = MutableSharedFlow()

    var options: Any? = null
        private set

    fun configure(options: Any) {
        this.options = options
    }

    /** The token the room was connected with. */
    var token: String? = null
        private set

    suspend fun connect(url: String, token: String) {
        this.token = token
        connectedUrls += url
        connectedRooms += this
        stateFlow.value = State.CONNECTING
        stateFlow.value = State.CONNECTED
    }

    fun disconnect() {
        stateFlow.value = State.DISCONNECTED
        connectedRooms -= this
    }

    companion object {
        /** The server urls rooms were connected to, in order (the stand-in reaches none of them). */
        val connectedUrls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

        /** The rooms connected and not left since. */
        val connectedRooms: MutableSet<Room> = java.util.concurrent.CopyOnWriteArraySet()
    }

    internal fun flowOf(name: String): StateFlow<*>? = when (name) {
        "state" -> stateFlow
        else -> null
    }
}
