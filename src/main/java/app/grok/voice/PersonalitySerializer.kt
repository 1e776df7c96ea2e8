/*
 * Converts a Personality, imported here as PersonalityId, to and from a six-element structure with
 * kotlinx.serialization. The first element is a voice.repo PersonalityId, imported as
 * PersonalityIdValue and written with its own serializer; the other five are a name string and
 * four booleans. Every element is marked required. deserialize records each element it reads in a
 * bitmask, which goes to the constructor with the values; these stay null or false for any element
 * that never arrived. serialize writes all six elements in index order every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.grok.voice

import voice.repo.PersonalityIdSerializer
import voice.repo.PersonalityId as PersonalityIdValue
import app.grok.voice.Personality as PersonalityId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PersonalitySerializer : GeneratedSerializer<PersonalityId> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceController.Personality", this, 6).apply {
        addElement("id", false)
        addElement("defaultName", false)
        addElement("searchEnabled", false)
        addElement("selected", false)
        addElement("mature", false)
        addElement("kids", false)
    }

    /**
     * This array's order must match the descriptor indexes. Index 0 uses PersonalityIdSerializer,
     * so the id is written in that type's own format.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PersonalityIdSerializer,
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer
    )

    public override fun deserialize(decoder: Decoder): PersonalityId {
        // The id is kept as its raw string between reads, so a repeated id element can be decoded
        // with the earlier value passed in.
        var idRaw: String? = null
        var defaultName: String? = null
        var searchEnabled = false
        var selected = false
        var mature = false
        var kids = false
        // Bits 1, 2, 4, 8, 16 and 32 mark elements 0 to 5. A complete object sets all six bits,
        // giving 1+2+4+8+16+32 = 63.
        var seenFields = 0
        var continueDecoding = true
        val input = decoder.beginStructure(descriptor)
        while (continueDecoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // The earlier string is wrapped back into a PersonalityIdValue and passed as
                    // the previous value for this element. A null result leaves idRaw null.
                    val idValue = input.decodeSerializableElement(
                        descriptor,
                        0,
                        PersonalityIdSerializer,
                        idRaw?.let { PersonalityIdValue(it) }
                    ) as PersonalityIdValue?
                    idRaw = idValue?.value
                    seenFields = seenFields or 1
                }
                1 -> {
                    defaultName = input.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    searchEnabled = input.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    selected = input.decodeBooleanElement(descriptor, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    mature = input.decodeBooleanElement(descriptor, 4)
                    seenFields = seenFields or 16
                }
                5 -> {
                    kids = input.decodeBooleanElement(descriptor, 5)
                    seenFields = seenFields or 32
                }
                -1 -> continueDecoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PersonalityId(seenFields, idRaw, defaultName, searchEnabled, selected, mature, kids)
    }

    public override fun serialize(encoder: Encoder, value: PersonalityId) {
        val output = encoder.beginStructure(descriptor)
        // value.id is unwrapped and rewrapped as a PersonalityIdValue so the element matches
        // PersonalityIdSerializer.
        output.encodeSerializableElement(descriptor, 0, PersonalityIdSerializer, PersonalityIdValue(value.id.value))
        // shouldEncodeElementDefault is never consulted here, so every output carries all six
        // keys, false booleans included.
        output.encodeStringElement(descriptor, 1, value.defaultName)
        output.encodeBooleanElement(descriptor, 2, value.searchEnabled)
        output.encodeBooleanElement(descriptor, 3, value.selected)
        output.encodeBooleanElement(descriptor, 4, value.mature)
        output.encodeBooleanElement(descriptor, 5, value.kids)
        output.endStructure(descriptor)
    }
}
