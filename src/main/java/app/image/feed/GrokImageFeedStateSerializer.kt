/*
 * Reads and writes the image feed state as a structure with two optional fields, the feed groups
 * result and the connection state. Encoding leaves out a field equal to the value decoding would
 * substitute for it, unless the format asks for defaults. An omitted field therefore comes back
 * unchanged on a round trip.
 */
package app.image.feed

import app.image.result.InitialResult as LikedMediaPostsPage
import app.image.result.LikedMediaPostsResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object GrokImageFeedStateSerializer : GeneratedSerializer<ImageFeedState> {
  /**
   * Element order here fixes the indices 0 and 1 that deserialize and serialize use, and both are
   * optional so inputs may omit them.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grok.image.api.model.GrokImageFeedState") {
    element("feedGroupsResult", LikedMediaPostsResult.serializer().descriptor, isOptional = true)
    element("connectionState", Visibility.serializer().descriptor, isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(LikedMediaPostsResult.serializer(), Visibility.serializer())

  override fun deserialize(decoder: Decoder): ImageFeedState = decoder.decodeStructure(descriptor) {
    var feedGroupsResult: LikedMediaPostsResult? = null
    var connectionState: Visibility? = null
    // Reads fields in whatever order the input gives until DECODE_DONE, and any index other than 0
    // or 1 throws.
    loop@ while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> feedGroupsResult = decodeSerializableElement(descriptor, 0, LikedMediaPostsResult.serializer(), feedGroupsResult)
        1 -> connectionState = decodeSerializableElement(descriptor, 1, Visibility.Companion.serializer(), connectionState)
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // Absent optional fields fall back to their defaults
    ImageFeedState(
      feedGroupsResult = feedGroupsResult ?: LikedMediaPostsPage(null, null),
      connectionState = connectionState ?: Visibility.Hidden
    )
  }

  override fun serialize(encoder: Encoder, value: ImageFeedState) = encoder.encodeStructure(descriptor) {
    // Uses != against a fresh empty page, so with shouldEncodeElementDefault false an empty page
    // writes nothing for index 0.
    if (shouldEncodeElementDefault(descriptor, 0) || value.feedGroupsResult != LikedMediaPostsPage(null, null)) {
      encodeSerializableElement(descriptor, 0, LikedMediaPostsResult.serializer(), value.feedGroupsResult)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.connectionState != Visibility.Hidden) {
      encodeSerializableElement(descriptor, 1, Visibility.serializer(), value.connectionState)
    }
  }
}
