/*
 * Converts SpeechMode to and from a three-element structure using kotlinx.serialization. Element
 * positions differ from RemoteMode's: userInput at 0, isMature at 1 and modeName at 2. Every
 * element is optional, so deserialize accepts any subset, including none. serialize writes only
 * the values that differ from their defaults, unless the format requests defaults. The two string
 * elements accept explicit nulls both ways.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object SpeechModeSerializer : GeneratedSerializer<SpeechMode> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("ai.x.grok.analytics.VideoGenMode.Speech", this, 3)
        // All three elements are flagged optional, and the deserializer below never checks which
        // ones arrived.
        pluginGeneratedSerialDescriptor.addElement("userInput", true)
        pluginGeneratedSerialDescriptor.addElement("isMature", true)
        pluginGeneratedSerialDescriptor.addElement("modeName", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The two nullable string serializers let userInput and modeName carry null as well as text.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SpeechMode {
        val composite = decoder.beginStructure(descriptor)
        var userInput: String? = null
        var decoding = true
        var isMature = false
        var modeName: String? = null
        var seen = 0
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                // Reading through a nullable element lets an explicit null in the input decode to
                // null rather than fail. If the key repeats, the last occurrence is kept.
                userInput = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, userInput)
                seen = seen or 1
            } else if (index == 1) {
                isMature = composite.decodeBooleanElement(descriptor, 1)
                seen = seen or 2
            } else if (index == 2) {
                modeName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, modeName)
                seen = seen or 4
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each element absent from the input keeps its initial value. An empty structure therefore
        // decodes to SpeechMode(null, false, null).
        return SpeechMode(
            userInput,
            isMature,
            modeName
        )
    }

    override fun serialize(encoder: Encoder, value: SpeechMode) {
        val composite = encoder.beginStructure(descriptor)
        // userInput is written when it is non-null or the format encodes defaults. A null
        // userInput is omitted otherwise, and decoding an omitted one gives null again.
        val encodeUserInputDefault = composite.shouldEncodeElementDefault(descriptor, 0)
        val userInput = value.userInput
        if (encodeUserInputDefault || userInput != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                userInput
            )
        }
        // As with RemoteMode, a false isMature is omitted unless defaults are requested.
        val encodeIsMatureDefault = composite.shouldEncodeElementDefault(descriptor, 1)
        val isMature = value.isMature
        if (encodeIsMatureDefault || isMature) {
            composite.encodeBooleanElement(
                descriptor,
                1,
                isMature
            )
        }
        // modeName follows the same rule as userInput, so a SpeechMode with all defaults encodes
        // as an empty structure.
        val encodeModeNameDefault = composite.shouldEncodeElementDefault(descriptor, 2)
        val modeName = value.modeName
        if (encodeModeNameDefault || modeName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                modeName
            )
        }
        composite.endStructure(descriptor)
    }
}
