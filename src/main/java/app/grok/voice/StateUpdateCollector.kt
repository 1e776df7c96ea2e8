/*
 * Bridges participant state into a collector of Any? values: each extension suspends in emitAll,
 * forwarding the audio level, a mute flow tagged with its track kind, or the per-track flows of a
 * publication map combined into one. The observed properties become flows through LiveKit's
 * property flow helper.
 */
package app.grok.voice

import app.flows.CombinedFlow
import app.media.SwitchingFlow
import io.livekit.android.util.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import io.livekit.android.room.participant.Participant as GrokVoiceController
import io.livekit.android.room.track.TrackPublication as ParticipantTrack
import io.livekit.android.room.track.Track.Kind as TrackSink

object StateUpdateCollector {
    suspend fun FlowCollector<Any?>.collectAudioLevel(controller: GrokVoiceController) {
        emitAll((controller::audioLevel).flow)
    }

    suspend fun FlowCollector<Any?>.collectMuted(participantTrack: Pair<ParticipantTrack?, TrackSink?>) {
        val (track, type) = participantTrack
        // A null track emits a single false-muted pair instead of observing a flow.
        emitAll(
            if (track == null) flowOf(Pair(false, type))
            else SwitchingFlow((track::muted).flow, type, 7)
        )
    }

    suspend fun FlowCollector<Any?>.collectTracks(map: Map<*, ParticipantTrack>) {
        emitAll(
            if (map.isEmpty()) flowOf(emptyList<Any>())
            else CombinedFlow(
                map.values.map { track ->
                    SwitchingFlow((track::track).flow, track, 8)
                }.toList().toTypedArray<Flow<*>>(),
                1
            )
        )
    }
}
