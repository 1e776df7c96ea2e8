package app.grok.voice

import kotlinx.serialization.Serializable

/** Who is speaking in the voice session: the user, or the assistant's agent. */
@Serializable
enum class ActiveSpeaker {
    User,
    Agent,
}
