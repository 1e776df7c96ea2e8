package app.ui4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The type field of an image-generation socket response. */
@Serializable
enum class ResponseType {
    @SerialName("image") IMAGE,
    @SerialName("json") JSON,
    @SerialName("error") ERROR,
}
