package app.media.serializers

import kotlinx.serialization.Serializable

/** A photo of the device's gallery, by its content uri. */
@Serializable
data class LocalImage(val uri: String)
