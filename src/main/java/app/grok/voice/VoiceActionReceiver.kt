package app.grok.voice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The voice notification's actions: kind 2 ends the session, 3 mutes the microphone, 4 unmutes it. */
internal class BroadcastAction(private val controller: GrokVoiceController, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        2 -> controller.stop()
        3 -> controller.setMicrophoneMuted(true)
        else -> controller.setMicrophoneMuted(false)
    }
}

/** Receives the voice notification's close, mute and unmute actions. */
internal class VoiceActionReceiver(
    private val onClose: () -> Unit,
    private val onMute: () -> Unit,
    private val onUnmute: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "ai.x.grok.voice.ACTION_CLOSE" -> onClose()
            "ai.x.grok.voice.ACTION_MUTE" -> onMute()
            "ai.x.grok.voice.ACTION_UNMUTE" -> onUnmute()
        }
    }
}
