/*
 * Hand-written KSerializer for SessionUpdate that maps its five nullable fields to snake_case wire
 * names through one shared descriptor. deserialize walks the element indexes the decoder reports
 * and fills a local per field, then builds the SessionUpdate from them. serialize writes each
 * field only when it is non-null, unless the format asks for defaults. Both methods depend on the
 * descriptor's element order for their numeric indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.voice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object SessionUpdateSerializer : KSerializer<SessionUpdate> {
    /**
     * The order of these elements fixes indexes 0 to 4 used in both methods, so adding or
     * reordering an element means updating every when branch and encode call to match.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grok.voice.SessionUpdate") {
        // isOptional lets input omit the key; an omitted field stays null in the decoded result.
        element<String?>("voice", isOptional = true)
        element<Boolean?>("enable_search", isOptional = true)
        element<TurnDetection?>("turn_detection", isOptional = true)
        element<String?>("instructions", isOptional = true)
        element<Boolean?>("enable_vision", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SessionUpdate {
        // Any field absent from the input keeps its initial null, so an empty object decodes to a
        // SessionUpdate with all five fields null.
        return decoder.decodeStructure(descriptor) {
            var voice: String? = null
            var enableSearch: Boolean? = null
            var turnDetection: TurnDetection? = null
            var instructions: String? = null
            var enableVision: Boolean? = null

            while (true) {
                // If a key appears twice, its branch runs again and the later decoded value is
                // assigned over the earlier one.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        voice = decodeNullableSerializableElement(descriptor, 0, String.serializer(), voice)
                    }
                    1 -> {
                        enableSearch = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), enableSearch)
                    }
                    2 -> {
                        turnDetection = decodeNullableSerializableElement(descriptor, 2, TurnDetection.serializer(), turnDetection)
                    }
                    3 -> {
                        instructions = decodeNullableSerializableElement(descriptor, 3, String.serializer(), instructions)
                    }
                    4 -> {
                        enableVision = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), enableVision)
                    }
                    // DECODE_DONE ends the loop; any index outside 0 to 4 is treated as an unknown
                    // field and aborts decoding with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            SessionUpdate(
                voice = voice,
                enable_search = enableSearch,
                turn_detection = turnDetection,
                instructions = instructions,
                enable_vision = enableVision
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SessionUpdate) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reports whether the format wants default values written
            // (for Json, its encodeDefaults setting, off by default). With it off,
            // SessionUpdate(voice = "x", others null) encodes as {"voice":"x"}; with it on, the
            // four null fields are also written as nulls.
            if (shouldEncodeElementDefault(descriptor, 0) || value.voice != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.voice)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.enable_search != null) {
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.enable_search)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.turn_detection != null) {
                encodeNullableSerializableElement(descriptor, 2, TurnDetection.serializer(), value.turn_detection)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.instructions != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.instructions)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.enable_vision != null) {
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.enable_vision)
            }
        }
    }
}
