package voice

import app.grok.voice.VoiceState
import kotlinx.coroutines.flow.StateFlow

/** The conversation page's voice (the user's voice controller): its state with what was heard so far, and a way to stop it. */
interface VoiceComponent {
    val state: StateFlow<VoiceState>

    fun stop()
}
