/*
 * Reads and writes LoggingResult as a two-element structure, a string valueId at index 0 and a
 * boolean value at index 1, in the shape of plugin-generated kotlinx.serialization serializers.
 * The descriptor's element order fixes the indexes that deserialize and serialize both use, and
 * childSerializers lists the element serializers in that same order. Deserialization accepts the
 * fields in whatever order the decoder yields them and hands a bit mask of those seen to the
 * LoggingResult constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LoggingResultSerializer : GeneratedSerializer<LoggingResult> {

    /**
     * The element count of 2 must match the elements added below and the indexes used in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.chat.model.LoggingResult", this, 2
    ).apply {
        // Both elements are declared non-optional.
        addElement("valueId", false)
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): LoggingResult {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var valueId: String? = null
        var readingElements = true
        // Bit mask of the elements read from the input
        var seen = 0
        // Stays false unless element 1 is read.
        var value = false
        while (readingElements) {
            // Any index other than DECODE_DONE, 0 or 1 stops decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> readingElements = false
                0 -> {
                    valueId = composite.decodeStringElement(desc, 0)
                    // Bit 1 marks valueId and bit 2 marks value; input holding only value gives
                    // seen = 2 and leaves valueId null.
                    seen = seen or 1
                }
                1 -> {
                    value = composite.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Missing elements are not rejected here; the mask goes to the constructor together with a
        // valueId that may still be null.
        return LoggingResult(seen, valueId, value)
    }

    override fun serialize(encoder: Encoder, value: LoggingResult) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Both elements are written every time, in descriptor order.
        composite.encodeStringElement(desc, 0, value.valueId)
        composite.encodeBooleanElement(desc, 1, value.value)
        composite.endStructure(desc)
    }
}
