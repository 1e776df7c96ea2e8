package app.chat2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** The companion of [ChatPayload]: its serializer picks the payload's class from the data. */
object ChatPayloadCompanion {
    fun serializer(): KSerializer<ChatPayload> = PolymorphicSerializer(ChatPayload::class)
}
