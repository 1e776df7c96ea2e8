package app.analytics2

import kotlinx.serialization.Serializable

/**
 * A video mode the user can pick: a remote preset (RemoteMode) or an input mode (VideoGenInputMode).
 */
@Serializable
sealed interface ResultData {
  val isMature: Boolean
  val modeName: String?

  /** The name some callers use for modeName. */
  fun modeName(): String? = modeName
}

/** A mode of the video prompt that takes the user's input: the custom prompt or the speech mode. */
@Serializable
sealed interface VideoGenInputMode : ResultData {
  val userInput: String?
    get() = null
}

/** The input mode of the video prompt that callers name after its image input: the speech mode. */
typealias ImageInputMode = SpeechMode

/** The video prompt modes, in the order they are offered. */
@Serializable
data class VideoGenConfig(val modes: List<ResultData> = emptyList())
