/*
 * Feeds the session's event flow into a kind-2 VoiceEventCollector, the room-event branch, and
 * suspends until the flow ends.
 */
package app.grok.voice

import kotlinx.coroutines.CoroutineScope
import room.SaveResult

internal class EventCollectorCoroutine(private val voiceData: SaveResult, private val controller: GrokVoiceController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        voiceData.session.eventFlow.collect(VoiceEventCollector(controller, 2))
    }
}
