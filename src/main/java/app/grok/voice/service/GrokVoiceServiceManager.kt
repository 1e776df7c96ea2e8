package app.grok.voice.service

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Keeps the voice session in the foreground: it is started with the session, holds the receiver of
 * the notification's close/mute/unmute actions (registered by VoiceSessionStarter) and lets it go
 * when the session stops.
 */
class GrokVoiceServiceManager(val context: Context) {
    var receiver: BroadcastReceiver? = null

    var isRunning: Boolean = false
        private set

    fun start() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
        // The receiver is registered only once the room is up; one never registered throws here.
        receiver?.let { runCatching { context.unregisterReceiver(it) } }
        receiver = null
    }
}
