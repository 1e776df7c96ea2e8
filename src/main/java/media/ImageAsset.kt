package media

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * An image the app shows or sends: a remote url, a local uri, or both. stableKey keys it in lists
 * (defaults to the url, else the uri); messageId names the message it belongs to, if any.
 */
@Serializable
data class ImageAsset(
    val url: String? = null,
    val uri: String? = null,
    val messageId: String? = null,
    val stableKey: String = url ?: uri ?: "",
) {
    /** The asset's identity in the image feed. */
    val id: String get() = stableKey
}

/** ImageAsset's serializer as an object, as the hand-written serializers name it. */
object ImageAssetSerializer : KSerializer<ImageAsset> by ImageAsset.serializer()
