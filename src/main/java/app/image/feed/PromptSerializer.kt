/*
 * Converts Prompt to and from kotlinx.serialization formats as a three-element structure: the
 * required text plus two optional flags. The descriptor's element order is the index that
 * childSerializers, serialize and deserialize all use, so they must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.image.feed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PromptSerializer : GeneratedSerializer<Prompt> {
    /**
     * text is the only required element; either flag may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.Prompt", this, 3).apply {
            addElement("text", isOptional = false)
            addElement("isExpanded", isOptional = true)
            addElement("isQueryRejected", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
        )
    }

    /**
     * text is always written. Each flag is written only when it is true or when the format asks
     * for defaults, so false flags are usually absent from the output.
     */
    override fun serialize(encoder: Encoder, value: Prompt) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.text)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isExpanded)
            output.encodeBooleanElement(descriptor, 1, value.isExpanded)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.isQueryRejected)
            output.encodeBooleanElement(descriptor, 2, value.isQueryRejected)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Prompt {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark text, isExpanded and isQueryRejected as read. For example, text
        // plus isQueryRejected gives 5.
        var bitMask0 = 0
        var text: String? = null
        var isExpanded = false
        var isQueryRejected = false
        var isRead = true
        // Loops until decodeElementIndex returns -1; an index outside 0 to 2 raises
        // UnknownFieldException.
        while (isRead) {
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> isRead = false
                0 -> {
                    text = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    isExpanded = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    isQueryRejected = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // text is still null here if the input lacked it. The mask, not the value, tells the
        // constructor which elements were present.
        return Prompt(bitMask0, text, isExpanded, isQueryRejected)
    }
}
