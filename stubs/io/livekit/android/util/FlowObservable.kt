// Stand-in for LiveKit's flow-observable properties (io.livekit.android.util.flow, not served here):
// `room::state.flow` and `participant::isMicrophoneEnabled.flow`; any other property gives its value.
package io.livekit.android.util

import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Suppress("UNCHECKED_CAST")
val <T> KProperty0<T>.flow: Flow<T>
    get() = when (val owner = (this as? CallableReference)?.boundReceiver) {
        is Room -> owner.flowOf(name)
        is LocalParticipant -> owner.flowOf(name)
        else -> null
    } as Flow<T>? ?: flowOf(get())

/** LiveKit's log levels, lowest first. */
enum class LoggingLevel { VERBOSE, INFO, DEBUG, WARN, ERROR, WTF, OFF }
