// Calls the kotlinx.serialization internals that plugin-generated serializers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext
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
 * Serializes the ContextualFollowPromptContext case of ContentContext as a structure with one
 * element, "value", that holds a ContextualFollowPromptContext. SerializerFactory case 0 pairs
 * this object with that subclass inside the sealed ContentContext serializer.
 */
@OptIn(InternalSerializationApi::class)
public object ContentContextContextualFollowPromptSerializer :
    GeneratedSerializer<ContentContext.ContextualFollowPromptContext> {
    /**
     * Assigned once in init. It describes one required element, "value", at index 0.
     */
    override val descriptor: SerialDescriptor

    init {
        // Passing this lets the descriptor take its element descriptors from childSerializers. The
        // count 1 must equal the number of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.thriftjava.ContentContext.ContextualFollowPromptContext",
            this,
            1
        )
        serialDescriptor.addElement("value", isOptional = false)
        descriptor = serialDescriptor
    }

    /**
     * Position 0 in this array must line up with element 0 of the descriptor, so the two change
     * together.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ContextualFollowPromptContextSerializer
        )
    }

    public override fun deserialize(decoder: Decoder): ContentContext.ContextualFollowPromptContext {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 is set when element 0 is read. If the input has no "value", seen1 stays 0 and
        // value stays null, and both reach the constructor unchanged.
        var seen1 = 0
        var value: ContextualFollowPromptContext? = null
        var index: Int
        // decodeElementIndex returns -1 (DECODE_DONE) once the structure has no more elements. Any
        // index other than 0 throws UnknownFieldException.
        while (struct.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    // The earlier value is passed back in, and each read overwrites the local, so
                    // if the element repeats, the last read is kept.
                    value = struct.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualFollowPromptContextSerializer,
                        value
                    )
                    seen1 = seen1 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // This runs only after the loop ends, so the decoder closes the structure that
        // beginStructure opened.
        struct.endStructure(descriptor)
        return ContentContext.ContextualFollowPromptContext(
            seen1,
            value,
        )
    }

    public override fun serialize(encoder: Encoder, value: ContentContext.ContextualFollowPromptContext) {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element 0 is written for every value, between beginStructure and endStructure, using the
        // same child serializer that deserialize reads with.
        struct.encodeSerializableElement(
            descriptor,
            0,
            ContextualFollowPromptContextSerializer,
            value.value
        )
        struct.endStructure(descriptor)
    }
}
