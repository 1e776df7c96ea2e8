/*
 * Converts RemoteMode to and from a three-element structure through kotlinx.serialization's
 * Decoder and Encoder. The descriptor is built once when the object initialises and fixes element
 * positions: displayName at 0, modeName at 1 and isMature at 2. Both deserialize and serialize
 * address elements by these positions. Decoding records each arriving element in a bitmask and
 * rejects input that lacks either string. Encoding leaves out a false isMature unless the format
 * asks for defaults. The file-level suppression gives access to the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoteModeSerializer : GeneratedSerializer<RemoteMode> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("ai.x.grok.analytics.VideoGenMode.Remote", this, 3)
        // The second argument of addElement marks an element as optional. displayName and modeName
        // are required, while an absent isMature keeps false.
        pluginGeneratedSerialDescriptor.addElement("displayName", false)
        pluginGeneratedSerialDescriptor.addElement("modeName", false)
        pluginGeneratedSerialDescriptor.addElement("isMature", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): RemoteMode {
        val composite = decoder.beginStructure(descriptor)
        var displayName: String? = null
        var decoding = true
        var modeName: String? = null
        var isMature = false
        // Bit 1 marks displayName, bit 2 modeName and bit 4 isMature. For example, input holding
        // only modeName and isMature leaves seen = 6.
        var seen = 0
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 means no elements remain. Because each branch stores by index, the input may list
            // elements in any order.
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                displayName = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                modeName = composite.decodeStringElement(descriptor, 1)
                seen = seen or 2
            } else if (index == 2) {
                isMature = composite.decodeBooleanElement(descriptor, 2)
                seen = seen or 4
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // displayName and modeName are required
        if ((seen and 3) != 3) {
            // With seen = 6, the expression 6 and 3 gives 2, not 3. The library then reports
            // displayName as missing, naming it from the descriptor.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The non-null assertions hold because the mask check above proved both strings were
        // decoded.
        return RemoteMode(displayName!!, modeName!!, isMature)
    }

    override fun serialize(encoder: Encoder, value: RemoteMode) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(
            descriptor,
            0,
            value.displayName
        )
        composite.encodeStringElement(
            descriptor,
            1,
            value.modeName
        )
        // A true isMature is always written. A false one is written only when the format encodes
        // defaults, and on decoding an omitted value comes back as false.
        val encodeDefault = composite.shouldEncodeElementDefault(descriptor, 2)
        val isMature = value.isMature
        if (encodeDefault || isMature) {
            composite.encodeBooleanElement(descriptor, 2, isMature)
        }
        composite.endStructure(descriptor)
    }
}
