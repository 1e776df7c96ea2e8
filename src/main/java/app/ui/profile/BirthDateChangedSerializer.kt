/*
 * Writes and reads BirthDateChanged as a structure with one required element, birthDate, at index
 * 0, whose Instant value (imported as FeedSource) goes through InstantSerializer on both paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.profile

import app.media.serializers.InstantSerializer
import java.time.Instant as FeedSource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
internal object BirthDateChangedSerializer : GeneratedSerializer<BirthDateChanged> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.BirthDateChanged"
    ) {
        element("birthDate", InstantSerializer.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InstantSerializer)

    override fun deserialize(decoder: Decoder): BirthDateChanged {
        var value: FeedSource? = null
        // seen is a bit mask of decoded elements; bit 0 marks birthDate.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Elements may arrive in any order; a repeated index 0 overwrites the earlier
                // value, and any other index throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        value = decodeSerializableElement(descriptor, index, InstantSerializer, value)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Without birthDate, seen stays 0, the mask check against 1 throws a missing-field error
        // for it, and the !! below is reached only after a value was decoded.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return BirthDateChanged(birthDate = value!!)
    }

    override fun serialize(encoder: Encoder, value: BirthDateChanged) {
        // Writes only index 0, matching the single element declared in descriptor.
        encoder.encodeStructure(descriptor) { encodeSerializableElement(descriptor, index = 0, InstantSerializer, value.birthDate) }
    }
}
