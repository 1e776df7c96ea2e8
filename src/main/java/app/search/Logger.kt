package app.search

import app.chat.list.DateFormatter
import app.data.ConversationId

/**
 * Turns the search controller's state into what the screen shows: the results become the
 * conversation list, each row with its creation date as the history list formats it (an empty
 * label when the service gave no time).
 */
class Logger(private val dateFormatter: DateFormatter) {
    internal fun toUiState(state: SearchUiState): ConversationUiState = when (state) {
        SearchIdle -> SearchLoading
        SearchError -> SearchError
        is SearchResults -> ConversationListData(
            state.items.map {
                ConversationTitleItem(
                    ConversationId(it.id.conversationId),
                    it.title.orEmpty(),
                    it.createdTimestamp?.let { time -> dateFormatter.format(time.toEpochMilliseconds()) }.orEmpty(),
                )
            },
            null,
        )
    }
}
