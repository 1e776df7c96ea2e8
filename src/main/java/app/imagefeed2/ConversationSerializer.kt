// Uses kotlinx.serialization internals
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagefeed2

import app.data.ConversationId
import conversation.ConversationIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Generated serializer for Conversation
object ConversationSerializer : GeneratedSerializer<Conversation> {
    /**
     * One element at index 0, registered as not optional; deserialize and serialize address it by
     * that same index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.home.GrokHomePagerComponent.Page.Conversation", this, 1)
            .apply { addElement("initialConversationId", false) }

    /**
     * The element's serializer is the nullable form of ConversationIdSerializer, which matches the
     * nullable calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ConversationIdSerializer.nullable)

    override fun deserialize(decoder: Decoder): Conversation {
        val input = decoder.beginStructure(descriptor)
        var initialConversationId: String? = null

        var notFinished = true
        while (notFinished) {
            // Reads element indices until -1 marks the end; any index other than 0 throws, and if
            // element 0 never arrives the field stays null.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // Decodes a ConversationId, passing any earlier value back in as the previous
                    // one, then unwraps it to its String value.
                    initialConversationId =
                        input.decodeNullableSerializableElement(descriptor, 0, ConversationIdSerializer, initialConversationId?.let(::ConversationId))?.value

                }
                -1 -> notFinished = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Must come after the loop so the decoder can close the structure it opened.
        input.endStructure(descriptor)
        return Conversation(initialConversationId)
    }

    override fun serialize(encoder: Encoder, value: Conversation) {
        val output = encoder.beginStructure(descriptor)
        // Wraps the String in ConversationId so writing goes through the same serializer as
        // reading; a null id is written as null.
        output.encodeNullableSerializableElement(descriptor, 0, ConversationIdSerializer, value.initialConversationId?.let(::ConversationId))
        output.endStructure(descriptor)
    }
}
