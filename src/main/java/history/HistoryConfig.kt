package history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The history screen's stack configurations: the conversation list at the root, and searches
 * pushed above it (HistoryComponent.submitSearch). Serial names identify saved stacks.
 */
@Serializable
@SerialName("com.x.grok.history.history.DefaultGrokHistoryComponent.Config")
sealed class HistoryConfig {
    @Serializable
    @SerialName("com.x.grok.history.history.DefaultGrokHistoryComponent.Config.Chat")
    data object Chat : HistoryConfig()
}

/** A search of the history for [initialKeyword]. */
@Serializable
@SerialName("com.x.grok.history.history.DefaultGrokHistoryComponent.Config.Search")
data class SearchConfig(val initialKeyword: String) : HistoryConfig()
