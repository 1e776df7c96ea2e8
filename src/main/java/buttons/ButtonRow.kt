package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image.result.LikedMediaPostsResult
import runtime.call
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.chat.list.FlexibleInput
import app.chat.list.ListItem
import app.chat.list.ModalSheetContent
import app.history.ConversationItem
import app.chat.list.HistoryListItem
import app.history.HistoryItem
import app.history.HistoryItemMenuButton
import app.theme.SharedElementScope
import app.ui.util.HistoryItemRow
import app.util.displayTitle
import conversation.HistoryConversationPayload
import functions.Supplier

/** Button rows of the feeds, for Java restart lambdas that hold their composer. */
object ButtonRow {
    /**
     * Over a loaded list of posts scrolled past its first [threshold] items, a round button that
     * runs [onClick] (back to the top); nothing otherwise.
     */
    @JvmStatic
    fun Row(result: LikedMediaPostsResult, listState: LazyListState, threshold: Int, onClick: Function0<Unit>, composer: Composer, changed: Int) =
        composer.call {
            if (result.posts != null && listState.firstVisibleItemIndex > threshold) {
                Box(Modifier.size(40.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary).clickable(onClick = onClick))
            }
        }

    /** A round dot [size] dp across, filled with [color] (packed), in [modifier]. */
    @JvmStatic
    fun Render(size: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.call {
            Box(modifier.size(size.dp).clip(CircleShape).background(Color(color.toULong())))
        }

    /**
     * A list section's title, with [trailing] content after it when given; [config] is the
     * header's own settings, which the plain header does not read.
     */
    @JvmStatic
    fun sectionHeader(title: String, modifier: Modifier, trailing: Function2<Composer, Int, *>?, config: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                trailing?.invoke(currentComposer, 0)
            }
        }

    /** The row a list shows while its next page loads: an ellipsis. */
    @JvmStatic
    fun ellipsisModeName(modifier: Modifier, composer: Composer, changed: Int) =
        composer.call {
            Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                Text("\u2026", style = MaterialTheme.typography.titleMedium)
            }
        }

    /**
     * One row of the history's media list: the item's title; a tap and a long press go to
     * [onClick] and [onLongClick]; a loading item is disabled.
     */
    @JvmStatic
    fun HistoryContent(owner: SharedElementScope, item: HistoryListItem, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call {
            val entry = item.historyItem
            HistoryItemRow(HistoryItem(entry.id, displayTitle(entry.id, entry.title)), onClick, modifier ?: Modifier, onLongClick, false, entry.starred, !item.isLoading)
        }

    /**
     * One row of the conversation list: a tap runs [onClick]; its menu offers rename ([onRename])
     * and delete ([onDelete] with the row's conversation); closing the menu runs [onDismiss].
     */
    @JvmStatic
    fun conversationRow(item: HistoryListItem, isSelected: Boolean, onClick: Supplier, onRename: Supplier, onDelete: (HistoryConversationPayload) -> Unit, onDismiss: Supplier, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call {
            val entry = item.historyItem
            var expanded by remember { mutableStateOf(false) }
            HistoryItemRow(
                HistoryItem(entry.id, displayTitle(entry.id, entry.title)), { onClick() }, modifier, { expanded = true }, isSelected, entry.starred, !item.isLoading,
                trailingContent = {
                    HistoryItemMenuButton({ expanded = true }, entry.starred)
                    DropdownMenu(expanded, onDismissRequest = { expanded = false; onDismiss() }) {
                        // The row's actions as the history sheet draws them (no pin: the row has no pin callback).
                        val row = ListItem(ConversationItem(FlexibleInput.bindingOf(item), entry.title, entry.starred, null), false, true, item.isLoading)
                        ModalSheetContent({ expanded = false; onRename() }, { expanded = false; onDelete(HistoryConversationPayload(entry.id)) }, false, row, {})(this)
                    }
                },
            )
        }
}
