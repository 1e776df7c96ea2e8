package app.analytics2

import kotlinx.serialization.Serializable

/** The mode that speaks [userInput] in the generated video. */
@Serializable(with = SpeechModeSerializer::class)
data class SpeechMode(
    override val userInput: String? = null,
    override val isMature: Boolean = false,
    override val modeName: String? = null,
) : VideoGenInputMode {
    override fun toString(): String = "Speech(userInput=$userInput, isMature=$isMature, modeName=$modeName)"
}
