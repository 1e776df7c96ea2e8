package app.ui4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a content item of a realtime conversation event carries; RESET clears what was shown so far. */
@Serializable
enum class RealtimeContentType {
    @SerialName("input_text") INPUT_TEXT,
    @SerialName("input_audio") INPUT_AUDIO,
    @SerialName("text") TEXT,
    @SerialName("audio") AUDIO,
    @SerialName("reset") RESET,
}
