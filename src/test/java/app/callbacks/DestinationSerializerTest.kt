/*
 * Checks that each destination's serializer describes its config object under a fixed serial name,
 * round-trips that object through JSON, and comes back as the same instance when asked again.
 */
package app.callbacks

import app.chat.HistoryDestination
import conversation.ChatDestination
import conversation.ConversationConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DestinationSerializerTest {
    @Test
    fun destinationsSerializeTheirConfigObjects() {
        @Suppress("UNCHECKED_CAST")
        val chat = ChatDestination.INSTANCE.serializer() as KSerializer<ConversationConfig.Chat>
        assertEquals("ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Chat", chat.descriptor.serialName)
        // Decoding with an object serializer yields the singleton itself, so assertSame is the
        // check rather than equality.
        assertSame(ConversationConfig.Chat, Json.decodeFromString(chat, Json.encodeToString(chat, ConversationConfig.Chat)))
        assertSame(chat, ChatDestination.INSTANCE.serializer())
        assertEquals("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.History",
            HistoryDestination.INSTANCE.serializer().descriptor.serialName)
    }
}
