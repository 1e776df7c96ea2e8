package app.analytics2

/** A mode of the video prompt: the custom prompt, the image input mode or a remote mode. */
sealed interface VideoGenInputMode {
  val userInput: String?
    get() = null
  val isMature: Boolean
  val modeName: String?
}

/** The remote modes' name for the same type. */
typealias ResultData = VideoGenInputMode

/** The mode that takes an image as its input; shown only while its gate is on. */
class ImageInputMode : VideoGenInputMode {
  override val isMature: Boolean = false
  override val modeName: String? = null

  override fun equals(other: Any?): Boolean = other is ImageInputMode

  override fun hashCode(): Int = ImageInputMode::class.hashCode()

  override fun toString(): String = "ImageInput"
}

/** The video prompt modes, in the order they are offered. */
data class VideoGenConfig(val modes: List<VideoGenInputMode>)
