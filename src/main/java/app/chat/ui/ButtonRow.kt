package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.list.HistoryListItem
import app.theme.SharedElementScope
import app.ui.util.HistoryItemRow
import app.util.displayTitle

/** The rows of the history lists that the Java item lambdas draw. */
object ButtonRow {
    /**
     * One row of the history's media list: the item's title; a tap and a long press go to
     * [onClick] and [onLongClick]; a loading item is disabled.
     */
    @JvmStatic
    @Composable
    fun HistoryContent(owner: SharedElementScope, item: HistoryListItem, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?) {
        val entry = item.historyItem
        HistoryItemRow(
            app.history.HistoryItem(entry.id, displayTitle(entry.id, entry.title)),
            onClick = onClick,
            modifier = modifier ?: Modifier,
            onLongClick = onLongClick,
            isSelected = false,
            isPinned = entry.starred,
            enabled = !item.isLoading,
        )
    }
}
