/*
 * Encodes the current time as a JSON payload and saves it with a freshly requested room token
 * through SessionSaver.
 */
package app.grok.voice

import kotlinx.serialization.json.Json
import voice.video.SessionSaver

internal suspend fun GrokVoiceController.saveTimestampContinuation() {
    val currentTimeMillis = System.currentTimeMillis()
    val timestampPayload = Json.encodeToString(
        TimestampPayload.serializer(),
        TimestampPayload(currentTimeMillis)
    )
    // The timestamp is taken before this request, so it marks when saving began.
    val tokenRequestResult = requestRoomToken()
    SessionSaver.save(tokenRequestResult, timestampPayload)
}
