package app.image.feed

import app.analytics2.SuperGrokOffers
import kotlinx.serialization.KSerializer

/*
 * The image feed models' serializers as objects, under the names the serializer providers use. Each is
 * the one the serialization plugin makes for its class.
 */

object JobIdSerializer : KSerializer<JobId> by JobId.serializer()

object RequestIdSerializer : KSerializer<RequestId> by RequestId.serializer()

object FeedGroupIdSerializer : KSerializer<FeedGroupId> by FeedGroupId.serializer()

object FeedGroupSerializer : KSerializer<FeedGroup> by FeedGroup.serializer()

object ProcessingInitialSerializer : KSerializer<ProcessingInitial> by ProcessingInitial.serializer()

object LocalGalleryStateSerializer : KSerializer<LocalGalleryState> by LocalGalleryState.serializer()

object VideoGenerationStateSerializer : KSerializer<VideoGenerationState> by VideoGenerationState.serializer()

object MainMediaSerializer : KSerializer<MainMedia> by MainMedia.serializer() {
    @JvmField
    val instance: MainMediaSerializer = this
}

object UploadedSerializer : KSerializer<Uploaded> by Uploaded.serializer() {
    @JvmField
    val instance: UploadedSerializer = this
}

/** The connection-failed state's serializer (SocketConnectionState.Error). */
object ErrorSerializer : KSerializer<SocketConnectionState.Error> by SocketConnectionState.Error.serializer()

/** The SuperGrok offers list's serializer. */
object OffersSerializer : KSerializer<SuperGrokOffers> by SuperGrokOffers.serializer()
