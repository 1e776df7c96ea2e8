/*
 * Writes and reads FirstNameChanged as a structure with one required string element, firstName, at
 * index 0, using the encoder's and decoder's string element calls rather than a nested serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.profile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FirstNameChangedSerializer : GeneratedSerializer<FirstNameChanged> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.FirstNameChanged"
    ) {
        element("firstName", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): FirstNameChanged {
        var value: String? = null
        // seen is a bit mask of decoded elements; bit 0 marks firstName.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Elements may arrive in any order; a repeated index 0 keeps the last string, and
                // any other index throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        value = decodeStringElement(descriptor, index)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Input without firstName leaves seen at 0, so the check throws a missing-field error and
        // the !! below only runs on a decoded value; an empty string still counts as present.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return FirstNameChanged(firstName = value!!)
    }

    override fun serialize(encoder: Encoder, value: FirstNameChanged) {
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, index = 0, value.firstName) }
    }
}
