package grok.ui.history

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.ConversationId
import app.search.ConversationTitleItem
import app.search.Marker
import app.search.SearchResultsContent

/**
 * The search results: one row per item (SearchResultsContent's row case), the active
 * conversation's row marked; a result goes to [onAction], a marker to [onMarkerClick].
 */
@Composable
fun SearchHistoryList(
    items: List<*>,
    activeConversationId: ConversationId?,
    listState: LazyListState,
    onAction: (Any?) -> Unit,
    onMarkerClick: (Any?) -> Unit,
    modifier: Modifier,
) {
    val row = SearchResultsContent(items, activeConversationId?.value, onAction, onMarkerClick, 1)
    LazyColumn(modifier, listState) {
        items(items.size) { index -> row(this, index) }
    }
}

/** What search shows when nothing matched. */
@Composable
fun EmptySearchState(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.search_no_results), style = MaterialTheme.typography.bodyMedium)
    }
}

/** A matching conversation: its title over its date; a tap hands the item to [onClick]. */
@Composable
fun SearchResultItem(onClick: (Any?) -> Unit, item: ConversationTitleItem, isSelected: Boolean, modifier: Modifier) {
    Column(modifier.clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            item.conversationTitle,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = if (isSelected) FontWeight.Bold else null,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(item.dateLabel, style = MaterialTheme.typography.bodySmall)
    }
}

/** A marker between result rows: a divider; a tap hands it to [onClick]. */
@Composable
fun MarkerItem(onClick: (Any?) -> Unit, conversation: Marker, modifier: Modifier) {
    HorizontalDivider(modifier.clickable { onClick(conversation) }.fillMaxWidth().padding(vertical = 8.dp))
}
