/*
 * Builds the polymorphic serializer for action-blocking statuses, tagging each encoded value with
 * a type name that picks the subclass on decode.
 */
package app.image.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object ActionBlockingSerializer {
  /**
   * The two arrays pair by position, so change both together when adding or reordering a subclass.
   */
  fun serializer(): KSerializer<LocalImageStatus.ActionBlocking> = SealedClassSerializer(
    "ai.x.grok.image.api.model.LocalImageStatus.ActionBlocking",
    LocalImageStatus.ActionBlocking::class,
    arrayOf(
      LocalImageStatus.ActionBlocking.Failed::class,
      ProcessingInitial::class,
      Liked::class,
      Uploaded::class,
    ),
    arrayOf(
      LocalImageStatus.ActionBlocking.Failed.serializer(),
      ProcessingInitial.serializer(),
      ProcessingLikedSerializer,
      UploadedSerializer,
    ),
  )
}
