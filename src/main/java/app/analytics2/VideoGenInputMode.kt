package app.analytics2

/**
 * A video mode the user can pick: a remote preset (RemoteMode) or an input mode (VideoGenInputMode).
 */
sealed interface ResultData {
  val isMature: Boolean
  val modeName: String?
}

/** A mode of the video prompt that takes the user's input: the custom prompt or the image input mode. */
sealed interface VideoGenInputMode : ResultData {
  val userInput: String?
    get() = null
}

/** The mode that takes an image as its input; shown only while its gate is on. */
class ImageInputMode : VideoGenInputMode {
  override val isMature: Boolean = false
  override val modeName: String? = null

  override fun equals(other: Any?): Boolean = other is ImageInputMode

  override fun hashCode(): Int = ImageInputMode::class.hashCode()

  override fun toString(): String = "ImageInput"
}

/** The video prompt modes, in the order they are offered. */
data class VideoGenConfig(val modes: List<ResultData> = emptyList())
