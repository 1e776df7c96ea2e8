package imageargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gallery shows only when single-media display is off and no main image is set; localImageUri
 * plays no part.
 */
@Serializable
@SerialName("ai.x.grok.image.args.GrokImageFeedSeedConfig")
data class GrokImageFeedSeedConfig(
    val mainImageWithPrompt: ImageWithPrompt? = null,
    val displaySingleMedia: Boolean = false,
    val localImageUri: String? = null,
    // Opens the feed with the input focused, holding prompt as typed text.
    val focusInput: Boolean = false,
    val prompt: String? = null,
) {
    // Serialized, but not part of equals, hashCode or toString.
    val shouldDisplayGallery: Boolean = !displaySingleMedia && mainImageWithPrompt == null
}
