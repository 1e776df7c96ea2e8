/*
 * Reads and writes the three permission flags of Permissions as a structured object through
 * kotlinx.serialization. The descriptor fixes the element order as indexes 0 to 2 and marks every
 * element optional. That is why deserialize starts each flag at false and records the ones that
 * actually appeared in a bitmask, which it passes to the Permissions constructor. serialize skips
 * a false flag unless the format asks for defaults, so false acts as the implied default on both
 * sides.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.grok.voice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PermissionsSerializer : GeneratedSerializer<Permissions> {
    /**
     * The serial name and element names are the wire contract. Renaming them changes which keys
     * are matched, and reordering them shifts the indexes used below.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceController.Permissions", this, 3).apply {
        addElement("notificationsEnabled", true)
        addElement("recordAudioEnabled", true)
        addElement("hasDismissedNotificationPermission", true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer, BooleanSerializer, BooleanSerializer)

    public override fun deserialize(decoder: Decoder): Permissions {
        var notificationsEnabled = false
        var recordAudioEnabled = false
        var hasDismissedNotificationPermission = false
        // Bits 1, 2 and 4 record fields 0, 1 and 2. For example, input containing only
        // recordAudioEnabled leaves seenFields at 2.
        var seenFields = 0
        var continueDecoding = true
        val input = decoder.beginStructure(descriptor)
        while (continueDecoding) {
            // decodeElementIndex returns -1 when the structure ends. Any index other than 0, 1, 2
            // or -1 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    notificationsEnabled = input.decodeBooleanElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    recordAudioEnabled = input.decodeBooleanElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    hasDismissedNotificationPermission = input.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                -1 -> continueDecoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Permissions(seenFields, notificationsEnabled, recordAudioEnabled, hasDismissedNotificationPermission)
    }

    public override fun serialize(encoder: Encoder, value: Permissions) {
        val output = encoder.beginStructure(descriptor)
        // When default encoding is off, a true flag is written and a false one is omitted. For
        // example, (true, false, false) produces only notificationsEnabled.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.notificationsEnabled) {
            output.encodeBooleanElement(descriptor, 0, value.notificationsEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.recordAudioEnabled) {
            output.encodeBooleanElement(descriptor, 1, value.recordAudioEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.hasDismissedNotificationPermission) {
            output.encodeBooleanElement(descriptor, 2, value.hasDismissedNotificationPermission)
        }
        output.endStructure(descriptor)
    }
}
