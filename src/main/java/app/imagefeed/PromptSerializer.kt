/*
 * Serializes Prompt as a five-element structure with fixed indexes: type 0, prompt 1, title 2,
 * description 3, displayLabel 4. deserialize accepts elements in whatever order the decoder
 * reports them, records each index in a seen bitmask, and hands everything to Prompt's seen
 * constructor, which enforces that type and title arrived. serialize always writes type and title,
 * and writes each optional string only when it is non-null or the format asks for defaults to be
 * encoded. The element order in the descriptor, childSerializers, Prompt.cachedSerializers and
 * both methods must stay aligned; shifting one index silently maps values to the wrong fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.imagefeed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PromptSerializer : GeneratedSerializer<Prompt> {
    /** The shared instance, as the Java serializer holder (SerializerProvider) reads it. */
    @JvmField val instance: PromptSerializer = this

    override val descriptor: SerialDescriptor

    init {
        // The serial name is fixed in the descriptor and does not follow this class's package;
        // formats that record type names depend on it staying the same.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.conversation.modelselector.Prompt", this, 5)
        // The second argument marks an element optional: prompt, description and displayLabel may
        // be absent, while type and title are required, matching the mask of 5 checked in Prompt.
        pluginGeneratedSerialDescriptor.addElement("type", false)
        pluginGeneratedSerialDescriptor.addElement("prompt", true)
        pluginGeneratedSerialDescriptor.addElement("title", false)
        pluginGeneratedSerialDescriptor.addElement("description", true)
        pluginGeneratedSerialDescriptor.addElement("displayLabel", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The returned array follows element index; the optional strings are wrapped as nullable so
     * formats can read explicit nulls for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = Prompt.cachedSerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            kSerializerArr[0]!!.value,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Prompt {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val kSerializerArr = Prompt.cachedSerializers
        // Each decoded element sets bit 1 shl index, so an absent optional element leaves its bit
        // clear and Prompt turns it into null.
        var seen = 0
        var type: PromptType? = null
        var prompt: String? = null
        var title: String? = null
        var description: String? = null
        var displayLabel: String? = null
        var reading = true
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain in this structure.
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // The previous value is passed back so a format that meets the same element twice
                // can combine it or replace it.
                type = compositeDecoder.decodeSerializableElement(
                    serialDescriptor, 0, kSerializerArr[0]!!.value as KSerializer<PromptType>, type
                )
                seen = seen or 1
            } else if (index == 1) {
                prompt = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), prompt)
                seen = seen or 2
            } else if (index == 2) {
                // title is read as a non-null string, unlike the other strings, which go through
                // nullable decoding.
                title = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                seen = seen or 4
            } else if (index == 3) {
                description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), description)
                seen = seen or 8
            } else {
                // Only an index outside 0 to 4 reaches this throw.
                if (index != 4) {
                    throw UnknownFieldException(index)
                }
                displayLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), displayLabel)
                seen = seen or 16
            }
        }
        // endStructure runs before the Prompt is built, so a missing required field is reported
        // only after the decoder has finished the structure.
        compositeDecoder.endStructure(serialDescriptor)
        // Example: input holding only title yields seen 4, and the constructor throws a
        // missing-field exception naming type.
        return Prompt(seen, type, prompt, title, description, displayLabel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Prompt) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val typeSerializer = Prompt.cachedSerializers[0]!!.value as KSerializer<PromptType>
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, typeSerializer, value.type)
        // With default format settings a null prompt is omitted; decoding then leaves bit 2 clear
        // and Prompt sets prompt to null, so the value round-trips.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.prompt != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.prompt)
        }
        // title is required, so it is written unconditionally as a plain string element.
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.title)
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.displayLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.displayLabel)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
