// Calls the kotlinx.serialization internals that plugin-generated serializers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes ContextualFollowPromptContext as a structure with two Long elements, tweetId and
 * authorId, that both default to 0. Zero values may be left out when encoding, and missing ones
 * decode back to 0.
 */
@OptIn(InternalSerializationApi::class)
public object ContextualFollowPromptContextSerializer : GeneratedSerializer<ContextualFollowPromptContext> {
    /**
     * Built in init. Both elements are marked optional, so input may omit either one.
     */
    override val descriptor: SerialDescriptor

    init {
        // Passing this links the descriptor to childSerializers. The count 2 matches the two
        // addElement calls, whose order fixes tweetId at index 0 and authorId at index 1.
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext", this, 2);
        serialDescriptor.addElement("tweetId", true)
        serialDescriptor.addElement("authorId", true)
        descriptor = serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // One Long serializer instance serves both positions, and the array order follows the
        // element indices.
        val longSerializer: KSerializer<Long> = Long.serializer()
        return arrayOf<KSerializer<*>>(longSerializer, longSerializer)
    }

    public override fun deserialize(decoder: Decoder): ContextualFollowPromptContext {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // The 0L starting values are what the constructor receives for any element absent from the
        // input.
        var tweetId = 0L
        var authorId = 0L
        // tweetId sets bit 1 and authorId sets bit 2. Example: input with only authorId=5 gives
        // seen1=2, tweetId=0 and authorId=5.
        var seen1 = 0
        var index: Int
        var loop = true
        while (loop) {
            // -1 (DECODE_DONE) ends the loop. Any index outside 0 and 1 throws
            // UnknownFieldException.
            index = struct.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    tweetId = struct.decodeLongElement(descriptor, index)
                    seen1 = seen1 or 1
                }
                1 -> {
                    authorId = struct.decodeLongElement(descriptor, index)
                    seen1 = seen1 or 2
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The arguments go in the order tweetId, seen1, authorId, which the constructor called
        // here takes.
        return ContextualFollowPromptContext(
            tweetId,
            seen1,
            authorId,
        )
    }

    public override fun serialize(encoder: Encoder, value: ContextualFollowPromptContext) {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        // A zero tweetId is skipped unless the encoder asks for defaults. Example: with defaults
        // off, tweetId=0 and authorId=7 writes only authorId, and decoding that output gives
        // tweetId 0 again.
        if (struct.shouldEncodeElementDefault(descriptor, 0) || value.tweetId != 0L) {
            struct.encodeLongElement(descriptor, 0, value.tweetId)
        }
        // The same rule applies to authorId at index 1.
        if (struct.shouldEncodeElementDefault(descriptor, 1) || value.authorId != 0L) {
            struct.encodeLongElement(descriptor, 1, value.authorId)
        }
        // Closes the structure, including when neither element was written.
        struct.endStructure(descriptor)
    }
}
