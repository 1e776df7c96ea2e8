/*
 * Reads and writes the Liked status as a two-field structure, a remote image URL string and a post
 * id. Decoding records which fields arrived in a bit mask and fails unless both did. Encoding
 * always writes both fields in index order.
 */
package app.image.feed

import imageargs.PostId
import imageargs.PostIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ProcessingLikedSerializer : GeneratedSerializer<Liked> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grok.image.api.model.LocalImageStatus.Processing.Liked") {
    element<String>("remoteImageUrl")
    element<PostId>("postId")
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), PostIdSerializer)

  override fun deserialize(decoder: Decoder): Liked = decoder.decodeStructure(descriptor) {
    // Bit 1 marks remoteImageUrl and bit 2 marks postId, so reading only the URL leaves seen at 1,
    // and since 1 and 3 is not 3, decoding fails on the missing post id.
    var seen = 0
    var remoteImageUrl: String? = null
    var postId: PostId? = null

    loop@ while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          remoteImageUrl = decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          postId = decodeSerializableElement(descriptor, 1, PostIdSerializer, postId)
          seen = seen or 2
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // Both fields are required
    if ((seen and 3) != 3) {
      // Throws a missing-field error naming each field whose bit is set in 3 but not in seen.
      throwMissingFieldException(seen, 3, descriptor)
    }
    // Both are non-null here because the mask check confirmed each was assigned.
    Liked(remoteImageUrl = remoteImageUrl!!, postId = postId!!)
  }

  override fun serialize(encoder: Encoder, value: Liked) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.remoteImageUrl)
    encodeSerializableElement(descriptor, 1, PostIdSerializer, value.postId)
  }
}
