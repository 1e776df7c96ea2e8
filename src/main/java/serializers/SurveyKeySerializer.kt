/*
 * Converts SurveyKey to and from kotlinx.serialization's structured form, which has two elements:
 * a Long surveyId at index 0 and an Int surveyVersion at index 1. deserialize accepts them in any
 * order and ORs one bit per element into a mask passed to SurveyKey's constructor. serialize
 * always writes both, in index order.
 */
package serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * surveyId (bit 1) and surveyVersion (bit 2) are both required: SurveyKey's mask constructor
 * rejects a key that lacks either.
 */
object SurveyKeySerializer : KSerializer<SurveyKey> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SurveyKey") {
            element<Long>("surveyId")
            element<Int>("surveyVersion")
        }

    override fun deserialize(decoder: Decoder): SurveyKey = decoder.decodeStructure(descriptor) {
        // Example: if only surveyVersion is decoded, seen is 2 and surveyId stays 0L; if both are
        // decoded, seen is 3. A repeated element overwrites its value and leaves its bit set.
        var seen = 0
        var surveyId = 0L
        var surveyVersion = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> { surveyId = decodeLongElement(descriptor, 0); seen = seen or 1 }
                1 -> { surveyVersion = decodeIntElement(descriptor, 1); seen = seen or 2 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // The mask sits between the two values, following SurveyKey's constructor order.
        SurveyKey(surveyId, seen, surveyVersion)
    }

    override fun serialize(encoder: Encoder, value: SurveyKey) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.surveyId)
        encodeIntElement(descriptor, 1, value.surveyVersion)
    }
}

/**
 * The static Companion of SurveyKey: hands out its serializer.
 */
class SurveyKeyCompanion {
    fun serializer(): KSerializer<SurveyKey> = SurveyKeySerializer
}
