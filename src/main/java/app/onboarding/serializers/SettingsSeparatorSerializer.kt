/*
 * Converts SettingsSeparator values to and from a one-element structure whose only element is an
 * optional label, read and written through RichTextSerializer. Decoding marks in a one-bit mask
 * whether the label appeared and passes that mask to the constructor. Encoding omits a null label
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsSeparatorSerializer : GeneratedSerializer<SettingsSeparator> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator", this, 1)
            .apply {
                addElement("label", true)
            }

    /**
     * The single child serializer is nullable because the label may be missing or explicitly null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextSerializer.nullable)

    override fun deserialize(decoder: Decoder): SettingsSeparator {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var label: RichText? = null
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        var shouldBreak = false
        while (!shouldBreak) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreak = true
                0 -> {
                    label = composite.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, label)
                    // With one element the mask can only be 0 or 1, so the bit is assigned rather
                    // than or-ed. An empty structure leaves mask 0 and label null.
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return SettingsSeparator(seenMask, label)
    }

    override fun serialize(encoder: Encoder, value: SettingsSeparator) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null label writes nothing unless shouldEncodeElementDefault is true, so a separator
        // without a label encodes as an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, value.label)
        }
        composite.endStructure(descriptor)
    }
}
