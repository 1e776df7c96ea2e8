package app.analytics2

import kotlinx.serialization.Serializable

/** One voice of the voice mode as the remote config lists it. */
@Serializable
data class VoiceOption(
  val id: String,
  val name: String,
  val description: String,
  val prompt: String,
  val disablePersonalities: Boolean = false,
)
