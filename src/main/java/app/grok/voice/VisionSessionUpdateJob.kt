package app.grok.voice

import app.analytics2.AnalyticsEvent
import logging.LogLevel
import logging.LogRegistry

class VisionSessionUpdateJob(
    private val enableCamera: Boolean,
    private val controller: GrokVoiceController
) {
    /**
     * Disabling still sends enable_vision = false. It only skips analytics.
     */
    suspend fun run() {
        val voiceController = controller

        // Fire analytics only when enabling
        if (enableCamera) {
            voiceController.analytics.track(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED)
        }

        // Only enable_vision is set. The other fields stay null.
        val payload = SessionUpdate(enable_vision = enableCamera)

        // Send the session update
        voiceController.restartSession(payload)

        // Log the result to every sink that accepts debug messages
        val result = Unit
        val debugSinks = LogRegistry.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "sendVisionSessionUpdate result: $result, payload: $payload"
        for (sink in debugSinks) {
            sink.log("DefaultGrokVoiceController", message)
        }
    }
}
