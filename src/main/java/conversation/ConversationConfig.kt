package conversation

import kotlinx.serialization.KSerializer

/**
 * The conversation component's child-stack configurations: the chat and the home page. Saved
 * with [ConfigSerializer], which imports the type as ChatUiConfig.
 */
sealed interface ConversationConfig {
    data object Chat : ConversationConfig

    data object Home : ConversationConfig

    companion object {
        fun serializer(): KSerializer<ConversationConfig> = ConfigSerializer.serializer()
    }
}
