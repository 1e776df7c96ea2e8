/*
 * Converts a FeedbackActionConfig to and from any kotlinx.serialization format as a structure of
 * four optional, nullable elements: prompt, confirmation, hasUndoAction and feedbackUrl. The
 * descriptor fixes the index of each element, and childSerializers, deserialize and serialize all
 * address fields by those same indices, so the four must stay aligned. Decoding accepts elements
 * in whatever order the decoder reports them and leaves absent ones null. Encoding writes only
 * non-null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FeedbackActionConfigSerializer : GeneratedSerializer<FeedbackActionConfig> {
    /**
     * The count 4 must match the number of addElement calls. Passing this lets the descriptor take
     * its element descriptors from childSerializers. isOptional = true allows any element to be
     * missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig", this, 4).also {
        it.addElement("prompt", isOptional = true)
        it.addElement("confirmation", isOptional = true)
        it.addElement("hasUndoAction", isOptional = true)
        it.addElement("feedbackUrl", isOptional = true)
    }

    /**
     * Positions 0 to 3 match the descriptor's element indices, and each serializer is nullable so
     * that an explicit null can be carried.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): FeedbackActionConfig {
        val input = decoder.beginStructure(descriptor)
        // A bit mask of the elements read: 1 prompt, 2 confirmation, 4 hasUndoAction, 8
        // feedbackUrl. For example, input holding only prompt and feedbackUrl gives 1 or 8 = 9.
        var seen = 0
        var prompt: String? = null
        var confirmation: String? = null
        var hasUndoAction: Boolean? = null
        var feedbackUrl: String? = null
        var read = true
        while (read) {
            // decodeElementIndex returns the next element's index or DECODE_DONE. Any index
            // outside 0 to 3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> read = false
                0 -> {
                    // The current value is passed as the old value, so a repeated key decodes
                    // against what was read before it.
                    prompt = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), prompt)
                    seen = seen or 1
                }
                1 -> {
                    confirmation = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), confirmation)
                    seen = seen or 2
                }
                2 -> {
                    hasUndoAction = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), hasUndoAction)
                    seen = seen or 4
                }
                3 -> {
                    feedbackUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), feedbackUrl)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow DECODE_DONE so the decoder can close the structure it opened.
        input.endStructure(descriptor)
        return FeedbackActionConfig(prompt, confirmation, hasUndoAction, feedbackUrl)
    }

    override fun serialize(encoder: Encoder, value: FeedbackActionConfig) {
        val output = encoder.beginStructure(descriptor)
        // Writing is skipped when the field is null and the format does not ask for defaults. For
        // example, a config with only prompt set writes one element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.prompt != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.prompt)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.confirmation != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.confirmation)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.hasUndoAction != null) output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.hasUndoAction)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.feedbackUrl != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.feedbackUrl)
        output.endStructure(descriptor)
    }
}
