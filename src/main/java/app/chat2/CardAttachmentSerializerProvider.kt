/*
 * Builds a kotlinx sealed-class serializer that encodes ActionModeCallback values under one fixed
 * serial name and picks the concrete serializer by subtype. CitationCard is the only subtype
 * registered here.
 */
package app.chat2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object CardAttachmentSerializerProvider {
    // Polymorphic serializer over the known card attachment subtypes.
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<out ActionModeCallback> {
        // The subclass array and serializer array are paired by index, so a new subtype must go at
        // the same position in both.
        return SealedClassSerializer(
            "ai.x.grok.chat.GrokChatComponent.CardAttachment",
            ActionModeCallback::class, arrayOf(
                CitationCard::class
            ), arrayOf(
                CitationCard.serializer()
            )
        )
    }
}
