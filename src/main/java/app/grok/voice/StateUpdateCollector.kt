package app.grok.voice

import app.flows.CombinedFlow
import app.media.SwitchingFlow
import app.theme2.TraceComposables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import qe.GrokVoiceController
import se.ParticipantTrack
import se.TrackSink

object StateUpdateCollector {
    /**
     * Re-emits every change of the controller's audio level.
     */
    suspend fun FlowCollector<Any?>.collectAudioLevel(controller: GrokVoiceController) {
        emitAll(TraceComposables.readFlowState(controller::audioLevel))
    }

    suspend fun FlowCollector<Any?>.collectMuted(participantTrack: Pair<ParticipantTrack?, TrackSink?>) {
        val (track, type) = participantTrack
        // With no track, one fixed unmuted pair is emitted instead of watching a flow.
        emitAll(
            if (track == null) flowOf(Pair(false, type))
            else SwitchingFlow(TraceComposables.readFlowState(track::muted), type, 7)
        )
    }

    suspend fun FlowCollector<Any?>.collectTracks(map: Map<*, ParticipantTrack>) {
        // An empty map yields a single empty list rather than a combine over no flows.
        emitAll(
            if (map.isEmpty()) flowOf(emptyList<Any>())
            else CombinedFlow(
                map.values.map { track ->
                    SwitchingFlow(TraceComposables.readFlowState(track::track), track, 8)
                }.toList().toTypedArray<Flow<*>>(),
                1
            )
        )
    }
}
