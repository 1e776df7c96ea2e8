package app.history

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A history row's title (the conversation's name), on one line. */
@Composable
fun HistoryItemTitle(item: HistoryItem) {
    Text(
        item.name,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/** A history row's menu button (the same menu as a long press); a pinned row's button shows a dot before it. */
@Composable
fun HistoryItemMenuButton(onClick: (() -> Unit)?, isPinned: Boolean) {
    IconButton(onClick = { onClick?.invoke() }, enabled = onClick != null) {
        Text(if (isPinned) "\u2022 \u22EF" else "\u22EF")
    }
}
