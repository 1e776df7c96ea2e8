/*
 * Hand-builds the kotlinx.serialization sealed serializer for the conversation config, pairing
 * each subclass with an object serializer under a fixed serial name; the file-wide suppression
 * lets it reach the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package conversation

import conversation.ConversationConfig as ChatUiConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object ConfigSerializer {
    // Sealed serializer over the Chat and Home config objects.
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ChatUiConfig> = SealedClassSerializer(
        "ai.x.grok.conversation.DefaultGrokConversationComponent.Config",
        ChatUiConfig::class,
        arrayOf(ChatUiConfig.Chat::class, ChatUiConfig.Home::class),
        arrayOf(
            ObjectSerializer(
                "ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Chat",
                ChatUiConfig.Chat,
                emptyArray(),
            ),
            ObjectSerializer(
                "ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Home",
                ChatUiConfig.Home,
                emptyArray(),
            ),
        ),
        emptyArray(),
    )
}
