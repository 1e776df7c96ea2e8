/*
 * Encodes and decodes Voice as a five-element structure whose fields are all required. Decoding
 * accepts elements in any order, records each one seen as a bit in a mask, and after the structure
 * ends throws a missing-field error unless all five bits are set; only then are the nullable
 * locals unwrapped into a Voice. Encoding always writes every element in index order, with the id
 * going through VoiceIdSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.voice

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
import kotlinx.serialization.internal.throwMissingFieldException
import voice.repo.VoiceId
import voice.repo.VoiceIdSerializer

@OptIn(InternalSerializationApi::class)
object VoiceSerializer : GeneratedSerializer<Voice> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceController.Voice", this, 5).apply {
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("description", isOptional = false)
            addElement("selected", isOptional = false)
            addElement("disablePersonalities", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            VoiceIdSerializer,
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Voice {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set when element n is decoded, giving 1, 2, 4, 8 and 0x10, so a complete object
        // yields 31.
        var seen = 0
        var voiceId: VoiceId? = null
        var name: String? = null
        var description: String? = null
        // Booleans start false, but the mask, not these defaults, decides whether the field was
        // present.
        var selected = false
        var disablePersonalities = false
        var decodeDone = false
        while (!decodeDone) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    voiceId = input.decodeSerializableElement(desc, 0, VoiceIdSerializer, voiceId)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    description = input.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    selected = input.decodeBooleanElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    disablePersonalities = input.decodeBooleanElement(desc, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // All five elements are required
        if (31 != (seen and 31)) {
            // For example, input without name sets seen to 1+4+8+16 = 29; 29 and 31 is 29, not 31,
            // so this throws, reporting the missing element from the mask.
            throwMissingFieldException(seen, 31, desc)
        }
        // Reaching here means every nullable local was assigned, which the non-null assertions
        // rely on.
        return Voice(voiceId!!, name!!, description!!, selected, disablePersonalities)
    }

    override fun serialize(encoder: Encoder, value: Voice) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // Unlike TimingStats, no element is skipped, matching the descriptor where none is
        // optional.
        output.encodeSerializableElement(desc, 0, VoiceIdSerializer, value.id)
        output.encodeStringElement(desc, 1, value.name)
        output.encodeStringElement(desc, 2, value.description)
        output.encodeBooleanElement(desc, 3, value.selected)
        output.encodeBooleanElement(desc, 4, value.disablePersonalities)
        output.endStructure(desc)
    }
}
