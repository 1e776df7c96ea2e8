/*
 * Reads and writes SettingsState as a structure of two required elements: index 0 is the Boolean
 * isMemorySettingsEnabled and index 1 is the UserSettings. The suppressed visibility errors let
 * the file use the library's internal serializer and descriptor classes. The descriptor lists both
 * elements, childSerializers gives their serializers in the same order, and deserialize and
 * serialize walk those indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import usersettings.UserSettings
import usersettings.UserSettingsSerializer

@OptIn(InternalSerializationApi::class)
object StateSerializer : GeneratedSerializer<SettingsState> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.grok.history.settings.datacontrols.GrokDataControlsSettingsComponent.State", StateSerializer, 2).apply {
            addElement("isMemorySettingsEnabled", false)
            addElement("userSettings", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer, UserSettingsSerializer)
    }

    override fun deserialize(decoder: Decoder): SettingsState {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var enabled = false
        var settings: UserSettings? = null
        var loop = true
        // fields records which elements were read: bit 1 for index 0, bit 2 for index 1.
        var fields = 0

        while (loop) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    enabled = composite.decodeBooleanElement(desc, 0)
                    fields = fields or 1
                }
                1 -> {
                    // The earlier value is passed in, so a repeated element can be merged by the
                    // serializer instead of replaced.
                    settings = composite.decodeSerializableElement(
                        desc, 1, UserSettingsSerializer,
                        settings
                    )
                    fields = fields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)

        // Both fields are required
        if (3 != (3 and fields)) {
            throwMissingFieldException(fields, 3, desc)
        }
        return SettingsState(
            enabled, requireNotNull(settings)
        )
    }

    override fun serialize(encoder: Encoder, value: SettingsState) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc).apply {
            // Both elements are written, in index order, so the output always passes the
            // required-field check in deserialize.
            encodeBooleanElement(
                desc,
                0,
                value.isMemorySettingsEnabled
            )
            encodeSerializableElement(
                desc,
                1,
                UserSettingsSerializer,
                value.userSettings
            )
        }
        composite.endStructure(desc)
    }
}
