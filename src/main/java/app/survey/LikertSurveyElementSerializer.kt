/*
 * Reads and writes a Likert survey element as a five-field structure: an id, a completion flag, a
 * type string and two string lists. Decoding records each field it sees as one bit in a mask and
 * passes the mask with the raw values to Likert's mask-taking constructor, which can tell absent
 * fields from read ones. Encoding always writes id, labels and values, but skips complete and type
 * when they hold the values tested below unless the format asks for defaults. The two list
 * serializers come from Likert's own lazy table, slots 3 and 4.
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
object LikertSurveyElementSerializer : GeneratedSerializer<GrokSurveyElement.Likert> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.chat.model.GrokSurveyElement.Likert", this, 5).apply {
            addElement("id", false)
            // Only complete and type are optional, so input may omit them without a missing-field
            // error.
            addElement("complete", true)
            addElement("type", true)
            addElement("labels", false)
            addElement("values", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SurveyElementIdSerializer,
        Boolean.serializer(),
        String.serializer(),
        GrokSurveyElement.Likert.elementSerializers[3]!!.value as KSerializer<*>,
        GrokSurveyElement.Likert.elementSerializers[4]!!.value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): GrokSurveyElement.Likert {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val signatureArray = GrokSurveyElement.Likert.elementSerializers
        // Acts as the loop flag: 1 keeps decoding, and it drops to 0 when the decoder reports -1.
        var index = 1
        var i = 0
        // Starts false; if complete never arrives, bit 1 stays clear and the constructor sees that
        // it was not read.
        var flag = false
        var nullableSerializableElement: String? = null
        var string: String? = null
        var any: List<String>? = null
        var any2: List<String>? = null

        while (index != 0) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> index = 0
                0 -> {
                    // The id is read through its inline serializer, so it arrives as a bare string
                    // and is unwrapped right after.
                    val deserialized = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        SurveyElementIdSerializer,
                        nullableSerializableElement?.let { SurveyElementId(it) }
                    )
                    // The mask bits run 0b1, 0b10, 0b100, 0b1000, 0b10000 for indices 0 to 4; e.g.
                    // input with only id, labels and values gives 0b11001.
                    nullableSerializableElement = deserialized?.value
                    i = i or 0b01
                }
                1 -> {
                    flag = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    i = i or 0b10
                }
                2 -> {
                    string = compositeDecoder.decodeStringElement(descriptor, 2)
                    i = i or 0b100
                }
                3 -> {
                    any = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        3,
                        signatureArray[3]!!.value as KSerializer<List<String>>,
                        any
                    )
                    i = i or 0b1000
                }
                4 -> {
                    any2 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        signatureArray[4]!!.value as KSerializer<List<String>>,
                        any2
                    )
                    i = i or 0b10000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Required fields are checked by the constructor from the mask, not here.
        return GrokSurveyElement.Likert(i, nullableSerializableElement, flag, string, any, any2)
    }

    override fun serialize(encoder: Encoder, value: GrokSurveyElement.Likert) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // The id is rewrapped so SurveyElementIdSerializer writes it as a plain string.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            SurveyElementIdSerializer,
            SurveyElementId(value.id)
        )

        // complete is written only when true or when the format encodes defaults; a false flag is
        // left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.complete) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, value.complete)
        }
        // type is written only when it differs from "likert" or defaults are encoded; e.g. type
        // "likert" is omitted, while "other" is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.type != "likert") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.type)
        }

        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            GrokSurveyElement.Likert.elementSerializers[3]!!.value as KSerializer<List<String>>,
            value.labels
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            4,
            GrokSurveyElement.Likert.elementSerializers[4]!!.value as KSerializer<List<String>>,
            value.values
        )
        compositeEncoder.endStructure(descriptor)
    }
}
