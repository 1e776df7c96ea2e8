/*
 * Holds a voice's id, text and flags, serialized by VoiceSerializer; withSelected returns a copy
 * differing only in selected.
 */
package app.grok.voice

import kotlinx.serialization.Serializable
import voice.repo.VoiceId

@Serializable(with = VoiceSerializer::class)
data class Voice(
    val id: VoiceId,
    val name: String,
    val description: String,
    val selected: Boolean,
    val disablePersonalities: Boolean
) {
    fun withSelected(selected: Boolean): Voice {
        return copy(selected = selected)
    }

    companion object Companion

}
