/*
 * Converts a ReferenceObject.Cashtag to and from a structure with a single required element,
 * value, whose content RichTextCashtagSerializer handles. Decoding records whether value was
 * present as a mask and passes it to the Cashtag constructor with the decoded value. Encoding
 * writes the element unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RichTextCashtag
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReferenceObjectCashtagSerializer : GeneratedSerializer<ReferenceObject.Cashtag> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Cashtag", this, 1).also {
        // isOptional = false marks value as required, unlike the fields of FeedbackActionConfig.
        it.addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextCashtagSerializer)

    override fun deserialize(decoder: Decoder): ReferenceObject.Cashtag {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var cashtag: RichTextCashtag? = null
        var read = true
        while (read) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> read = false
                0 -> {
                    // The non-nullable decode is used because the element has no nullable form in
                    // childSerializers.
                    cashtag = input.decodeSerializableElement(descriptor, 0, RichTextCashtagSerializer, cashtag)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // seen is 1 when value was read and 0 when the input lacked it. In the second case cashtag
        // is still null, and what happens then is left to the constructor.
        return ReferenceObject.Cashtag(seen, cashtag)
    }

    override fun serialize(encoder: Encoder, value: ReferenceObject.Cashtag) {
        val output = encoder.beginStructure(descriptor)
        // The element is written without a shouldEncodeElementDefault check, since a required
        // element has no default to skip.
        output.encodeSerializableElement(descriptor, 0, RichTextCashtagSerializer, value.value)
        output.endStructure(descriptor)
    }
}
