/*
 * Hand-written serializer for AgeVerificationUiState, built like plugin output, that reads and
 * writes two optional fields under a fixed serial name. Deserializing walks element indices,
 * records each field it sees as a bit in bitMask0, and passes that mask with the values to the
 * state's constructor. Serializing leaves out a field that equals its default unless the encoder
 * asks for defaults. Field serializers come from AgeVerificationUiState.serializers, which both
 * directions share.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.image.feed

import app.ageverification.AgeStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AgeVerificationUiStateSerializer : GeneratedSerializer<AgeVerificationUiState> {
    /**
     * Element indices follow the addElement order and must agree with childSerializers and the
     * index checks below; isOptional lets input omit either field.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.AgeVerificationUiState", this, 2).apply {
            addElement("verificationStatus", isOptional = true)
            addElement("showAgeVerificationFailedDialog", isOptional = true)
        }

    /**
     * Order matters: position 0 serves verificationStatus and position 1 the Boolean dialog flag,
     * matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AgeVerificationUiState.serializers[0].value,
        Boolean.serializer(),
    )

     @Suppress("UNCHECKED_CAST")
     override fun deserialize(decoder: Decoder): AgeVerificationUiState {
        val inputDecoder = decoder.beginStructure(descriptor)
        var verificationStatus: AgeStatus? = null
        var showAgeVerificationFailedDialog = false
        // Bit 1 marks verificationStatus as read and bit 2 the dialog flag; for example, input
        // with only the flag gives 2, and input with both gives 3.
        var bitMask0 = 0
        var shouldDecode = true

        while (shouldDecode) {
            // Returns -1 once the structure has no more elements, which ends the loop.
            val index = inputDecoder.decodeElementIndex(descriptor)
            shouldDecode = when (index) {
                -1 -> false
                0 -> {
                    verificationStatus = inputDecoder.decodeSerializableElement(
                        descriptor, 0, AgeVerificationUiState.serializers[0].value as KSerializer<AgeStatus?>, verificationStatus
                    )
                    bitMask0 = bitMask0 or 1
                    true
                }
                1 -> {
                    showAgeVerificationFailedDialog = inputDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                    true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Must run after the loop so the decoder closes the structure it opened.
        inputDecoder.endStructure(descriptor)
        return AgeVerificationUiState(
            bitMask0,
            verificationStatus,
            showAgeVerificationFailedDialog
        )
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AgeVerificationUiState) {
        val outputEncoder = encoder.beginStructure(descriptor)
        // With encodeDefaults off and status NOT_VERIFIED, the field is skipped, so a later decode
        // leaves bit 1 of the mask unset.
        if (outputEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.verificationStatus != AgeStatus.NOT_VERIFIED) {
            outputEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = AgeVerificationUiState.serializers[0].value as KSerializer<AgeStatus>,
                value = value.verificationStatus
            )
        }
        // A false flag is written only when the encoder asks for defaults.
        if (outputEncoder.shouldEncodeElementDefault(descriptor, 1) ||
            value.showAgeVerificationFailedDialog) {
            outputEncoder.encodeBooleanElement(
                descriptor = descriptor,
                index = 1,
                value = value.showAgeVerificationFailedDialog
            )
        }

        outputEncoder.endStructure(descriptor)
    }
}
