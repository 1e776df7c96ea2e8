/*
 * Converts SettingsBranchInfo to and from kotlinx.serialization's structured form, which has one
 * Boolean element, enableBranch, at index 0. deserialize records whether that element arrived in a
 * presence mask handed to the class's constructor, while serialize always writes it.
 * SettingsBranchInfoCompanion returns this single object as the serializer.
 */
package serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo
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
 * enableBranch is required: SettingsBranchInfo's mask constructor rejects input without it.
 */
object SettingsBranchInfoSerializer : KSerializer<SettingsBranchInfo> {
    /**
     * Element index 0 declared here must match the index used by deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo") {
            element<Boolean>("enableBranch")
        }

    override fun deserialize(decoder: Decoder): SettingsBranchInfo = decoder.decodeStructure(descriptor) {
        // Presence mask: it stays 0 if enableBranch never arrives and becomes 1 once it does, and
        // it is passed as the constructor's first argument.
        var seen = 0
        var enableBranch = false
        while (true) {
            // Loops until the decoder reports DECODE_DONE; any index outside the descriptor throws
            // instead of being skipped.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> { enableBranch = decodeBooleanElement(descriptor, 0); seen = 1 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        SettingsBranchInfo(seen, enableBranch)
    }

    override fun serialize(encoder: Encoder, value: SettingsBranchInfo) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enableBranch)
    }
}

/**
 * The static Companion of SettingsBranchInfo: hands out its serializer.
 */
class SettingsBranchInfoCompanion {
    fun serializer(): KSerializer<SettingsBranchInfo> = SettingsBranchInfoSerializer
}
