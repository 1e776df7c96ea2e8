/*
 * Builds the polymorphic serializer for local image statuses, covering the same four
 * action-blocking subclasses as the narrower serializer plus the non-action-blocking status and
 * its nested Error type.
 */
package app.image.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object LocalImageStatusSerializer {
  /**
   * Type names must be unique across the six entries, and each class lines up with the serializer
   * at the same position.
   */
  fun serializer(): KSerializer<LocalImageStatus> = SealedClassSerializer(
    "ai.x.grok.image.api.model.LocalImageStatus",
    LocalImageStatus::class,
    arrayOf(
      LocalImageStatus.ActionBlocking.Failed::class,
      ProcessingInitial::class,
      Liked::class,
      Uploaded::class,
      LocalImageStatus.NonActionBlocking::class,
      LocalImageStatus.NonActionBlocking.Error::class
    ),
    arrayOf(
      LocalImageStatus.ActionBlocking.Failed.serializer(),
      ProcessingInitial.serializer(),
      ProcessingLikedSerializer,
      UploadedSerializer,
      LocalImageStatus.NonActionBlocking.serializer(),
      LocalImageStatus.NonActionBlocking.Error.serializer()
    )
  )
}
