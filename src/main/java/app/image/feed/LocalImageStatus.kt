package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What happens to an image the user brought in from the device. An action-blocking status
 * (processing, uploaded, liked, failed) holds back the image's actions until it ends; a
 * non-action-blocking one does not.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus")
sealed interface LocalImageStatus {

    @Serializable
    @SerialName("ai.x.grok.image.api.model.LocalImageStatus.ActionBlocking")
    sealed interface ActionBlocking : LocalImageStatus {

        @Serializable
        @SerialName("ai.x.grok.image.api.model.LocalImageStatus.ActionBlocking.Failed")
        data class Failed(val localImageUri: String) : ActionBlocking
    }

    @Serializable
    @SerialName("ai.x.grok.image.api.model.LocalImageStatus.NonActionBlocking")
    sealed interface NonActionBlocking : LocalImageStatus {

        @Serializable
        @SerialName("ai.x.grok.image.api.model.LocalImageStatus.NonActionBlocking.Error")
        data class Error(val message: String) : NonActionBlocking
    }
}

/** The name the processing statuses (Liked, Uploaded) give their supertype. */
typealias ActiveSpeaker = LocalImageStatus.ActionBlocking

/** The name MainMedia gives the status of its local image. */
typealias EffectEvent = LocalImageStatus
