/*
 * Serializes and deserializes RealtimeContent with kotlinx.serialization, using its internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor types, which is why the file suppresses
 * the visibility checks. The descriptor fixes six element indices, and deserialize and serialize
 * both rely on them: type, transcript, audio, text, requestId, properties. Decoding loops over the
 * indices the format reports and records each element it sees in a bitmask that goes into the
 * constructor. Encoding always writes type and properties, and writes the other four only when
 * they are non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui4

import app.image.feed.RequestId
import app.image.feed.RequestIdSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RealtimeContentSerializer : GeneratedSerializer<RealtimeContent> {

    /**
     * The second argument marks an element optional; only type and properties are required. The
     * order of the addElement calls defines the indices that every method below uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.image.websocket.model.RealtimeContent", this, 6).apply {
        addElement("type", false)
        addElement("transcript", true)
        addElement("audio", true)
        addElement("text", true)
        addElement("requestId", true)
        addElement("properties", false)
    }

    /**
     * The type serializer comes from RealtimeContent's own lazily built list, and every child is
     * wrapped as nullable to match the nullable fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (RealtimeContent.childSerializers[0].value as KSerializer<RealtimeContentType>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            RequestIdSerializer.nullable,
            RealtimePropertiesSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): RealtimeContent {
        val descriptor = descriptor
        val companion = decoder.beginStructure(descriptor)
        val childSerializers = RealtimeContent.childSerializers
        // Stays 1 until the decoder reports the end of the structure.
        var reading = 1
        // Bit n is set once element n has been read; for example, seeing type and text gives 1 or
        // 8 = 9.
        var i = 0
        var type: RealtimeContentType? = null
        var transcript: String? = null
        var audio: String? = null
        var text: String? = null
        var requestId: String? = null
        var realtimeProperties: RealtimeProperties? = null
        while (reading != 0) {
            // -1 is the decoder's end-of-structure signal; any index above 5 is rejected as
            // unknown.
            val decodeElementIndex = companion.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    // The value decoded so far is passed as the old value, so a format that meets
                    // an element twice can merge into it or replace it.
                    type = companion.decodeNullableSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<RealtimeContentType>, type)
                    i = i or 1
                }

                1 -> {
                    transcript = companion.decodeNullableSerializableElement(descriptor, 1, StringSerializer, transcript)
                    i = i or 2
                }

                2 -> {
                    audio = companion.decodeNullableSerializableElement(descriptor, 2, StringSerializer, audio)
                    i = i or 4
                }

                3 -> {
                    text = companion.decodeNullableSerializableElement(descriptor, 3, StringSerializer, text)
                    i = i or 8
                }

                4 -> {
                    // requestId is kept as a plain String, so it is wrapped in RequestId for
                    // RequestIdSerializer and unwrapped again afterwards.
                    val decodedRequestId = companion.decodeNullableSerializableElement(descriptor, 4, RequestIdSerializer, if (requestId != null) RequestId(requestId) else null)
                    requestId = if (decodedRequestId != null) decodedRequestId.value else null
                    i = i or 16
                }

                5 -> {
                    realtimeProperties = companion.decodeNullableSerializableElement(descriptor, 5, RealtimePropertiesSerializer, realtimeProperties)
                    i = i or 32
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        companion.endStructure(descriptor)
        // Hands the presence mask over together with the decoded values; any element never seen
        // stays null here.
        return RealtimeContent(i, type, transcript, audio, text, requestId, realtimeProperties)
    }

    override fun serialize(encoder: Encoder, value: RealtimeContent) {
        val descriptor = descriptor
        val companion = encoder.beginStructure(descriptor)
        // type is written on every call, even when it is null.
        companion.encodeNullableSerializableElement(descriptor, 0, RealtimeContent.childSerializers[0].value as KSerializer<RealtimeContentType>, value.type)
        // An optional element is skipped when it is null, unless the format is configured to
        // encode default values.
        if (companion.shouldEncodeElementDefault(descriptor, 1) || value.transcript != null) {
            companion.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.transcript)
        }
        if (companion.shouldEncodeElementDefault(descriptor, 2) || value.audio != null) {
            companion.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.audio)
        }
        if (companion.shouldEncodeElementDefault(descriptor, 3) || value.text != null) {
            companion.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.text)
        }
        if (companion.shouldEncodeElementDefault(descriptor, 4) || value.requestId != null) {
            // The String is wrapped in RequestId again so the output matches what deserialize
            // reads.
            companion.encodeNullableSerializableElement(descriptor, 4, RequestIdSerializer, if (value.requestId != null) RequestId(value.requestId) else null)
        }
        // properties is always written, null or not, matching its required status in the
        // descriptor.
        companion.encodeNullableSerializableElement(descriptor, 5, RealtimePropertiesSerializer, value.properties)
        companion.endStructure(descriptor)
    }
}
