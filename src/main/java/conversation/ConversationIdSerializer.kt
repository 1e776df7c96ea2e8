/*
 * Saves a ConversationId as a bare string primitive, so saved state holds only the id text with no
 * wrapping object.
 */
package conversation

import app.data.ConversationId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Saves a ConversationId as its bare string. */
object ConversationIdSerializer : KSerializer<ConversationId> {
    /**
     * The serial name must stay stable for saved data to decode. The STRING kind tells formats to
     * expect a bare string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.data.ConversationId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ConversationId) = encoder.encodeString(value.value)

    /**
     * Wraps whatever string is decoded, even an empty one, without checking it.
     */
    override fun deserialize(decoder: Decoder): ConversationId = ConversationId(decoder.decodeString())
}
