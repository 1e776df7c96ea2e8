/*
 * Reads and writes GrokSurvey as a three-field structure made of two strings and the element list.
 * Decoding loops over whatever field indices the format reports, sets one mask bit per field seen,
 * and hands the mask and raw values to GrokSurvey's checking constructor. Encoding always writes
 * all three fields in order. The list serializer comes from slot 2 of
 * GrokSurvey.elementSerializers and is built on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GrokSurveySerializer : GeneratedSerializer<GrokSurvey> {
    /**
     * All three elements are marked non-optional, so GrokSurvey's missing-field check demands each
     * of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.chat.model.GrokSurvey", this, 3).apply {
            addElement("title", false)
            addElement("statsigSurveyName", false)
            addElement("elements", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        GrokSurvey.elementSerializers[2]!!.value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): GrokSurvey {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Slots 0 and 1 of this table are null; only slot 2 may be dereferenced.
        val signature = GrokSurvey.elementSerializers
        var i = 0
        var flag = true
        var string: String? = null
        var string2: String? = null
        var any: List<GrokSurveyElement>? = null

        while (flag) {
            // The format may report fields in any order; -1 means no fields remain, and any index
            // above 2 is rejected as unknown.
            val decodingIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodingIndex) {
                -1 -> flag = false
                0 -> {
                    string = compositeDecoder.decodeStringElement(descriptor, 0)
                    i = i or 0b001
                }
                1 -> {
                    string2 = compositeDecoder.decodeStringElement(descriptor, 1)
                    i = i or 0b010
                }
                2 -> {
                    // The earlier value is passed in, so a format that reports this field twice
                    // can merge into the list already read.
                    any = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        2,
                        signature[2]!!.value as KSerializer<List<GrokSurveyElement>>,
                        any
                    )
                    i = i or 0b100
                }
                else -> throw UnknownFieldException(decodingIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the loop ends with a partial mask, e.g. 3 (no elements), the constructor throws a
        // missing-field exception instead of building a survey.
        return GrokSurvey(i, string, string2, any)
    }

    override fun serialize(encoder: Encoder, value: GrokSurvey) {
        val descriptor = this.descriptor
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.title)
            encodeStringElement(descriptor, 1, value.statsigSurveyName)
            encodeSerializableElement(
                descriptor,
                2,
                GrokSurvey.elementSerializers[2]!!.value as KSerializer<List<GrokSurveyElement>>,
                value.elements,
            )
            endStructure(descriptor)
        }
    }
}
