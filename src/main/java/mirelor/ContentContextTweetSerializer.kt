// Calls the kotlinx.serialization internals that plugin-generated serializers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes ContentContext.TweetContext as a structure with one required element, "value", that
 * holds a TweetContext. SerializerFactory case 0 uses it for that sealed subclass.
 */
@OptIn(InternalSerializationApi::class)
public object ContentContextTweetSerializer : GeneratedSerializer<ContentContext.TweetContext> {
    /**
     * Initialised in init. Element 0, "value", is marked non-optional.
     */
    override val descriptor: SerialDescriptor

    init {
        // Passing this links the descriptor to childSerializers. The 1 is the element count,
        // matched by the single addElement call.
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.TweetContext", this, 1);
        serialDescriptor.addElement("value", false)
        descriptor = serialDescriptor
    }

    /**
     * Entry 0 serializes element 0. The order must follow the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            TweetContextSerializer,
        )
    }

    public override fun deserialize(decoder: Decoder): ContentContext.TweetContext {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Stays null, and seen1 stays 0, when the input never supplies element 0. Both are handed
        // to the constructor as they are.
        var value: TweetContext? = null
        var seen1 = 0
        var index: Int
        var loop = true
        // The loop flag is cleared only by index -1 (DECODE_DONE). Index 0 decodes the element,
        // and any other index throws UnknownFieldException.
        while (loop) {
            index = struct.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // Reusing index, which is 0 here, names the element. The current value is
                    // passed as the previous one, and a later repeat overwrites it.
                    value =
                        struct.decodeSerializableElement<TweetContext?>(descriptor, index, TweetContextSerializer, value)
                    seen1 = seen1 or 1
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Called after the loop so the decoder finishes the structure it opened.
        struct.endStructure(descriptor)
        return ContentContext.TweetContext(
            seen1,
            value,
        )
    }

    public override fun serialize(encoder: Encoder, value: ContentContext.TweetContext) {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes element 0 for every value, then closes the structure.
        struct.encodeSerializableElement<TweetContext>(descriptor, 0, TweetContextSerializer, value.value)
        struct.endStructure(descriptor)
    }
}
