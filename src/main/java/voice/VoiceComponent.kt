package voice

import kotlinx.coroutines.flow.StateFlow

/** The conversation page's voice input: what was heard so far, and a way to stop listening. */
interface VoiceComponent {
    val state: StateFlow<VoiceInputState>

    fun stop()
}

/** The voice input's state: the transcript heard so far (null before anything was heard). */
data class VoiceInputState(val transcript: String? = null)
