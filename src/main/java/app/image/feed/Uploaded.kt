/*
 * Serializable status holding the remote URL of an uploaded image, with a fixed serial name for
 * encoding.
 */
package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Processing.Uploaded")
data class Uploaded(val remoteImageUrl: String) : ActiveSpeaker {
    companion object
}
