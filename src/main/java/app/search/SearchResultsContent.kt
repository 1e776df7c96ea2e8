/*
 * Composable callable that draws one of three list cells chosen by caseId. It takes every input as
 * an untyped value that each branch casts to the type it needs. Case 0 renders a whole history
 * list or an empty-state view, case 1 renders one search row by index, and any other id renders
 * one image feed grid item. A value of the wrong type fails with ClassCastException when that
 * branch runs.
 */
package app.search

import ai.grok.image.ui.internal.ImageItem
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.grid.GridItemScope
import app.image.feed.ImageFeedItem
import androidx.compose.foundation.lazy.LazyListState as HistoryListState
import media.ImageAsset
import app.theme.SharedElementScope
import grok.ui.history.EmptySearchState
import grok.ui.history.MarkerItem
import grok.ui.history.SearchHistoryList
import grok.ui.history.SearchResultItem

/**
 * Renders one of several list contents; [caseId] selects which one.
 */
class SearchResultsContent(
    private val source: Any?,
    private val extra: Any?,
    private val onAction: (Any?) -> Unit,
    private val state: Any?,
    private val caseId: Int,
) {
    @Composable
    operator fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (caseId) {
            0 -> {
                val items = p2 as List<*>
                // An empty list shows EmptySearchState instead of the history list; p1 is unused
                // here and in case 1.
                if (items.isNotEmpty()) {
                    val listData = source as ConversationListData
                    SearchHistoryList(
                        items,
                        listData.activeConversationId,
                        extra as HistoryListState,
                        onAction,
                        state as (Any?) -> Unit,
                        Modifier.fillMaxSize()
                    )
                } else
                    EmptySearchState(modifier = Modifier.fillMaxSize())

            }
            1 -> {
                val index = p2 as Int
                val items = source as List<SearchRow>
                // An index outside source throws. A null selected id in extra marks no row as
                // selected; otherwise the row whose id matches it is highlighted.
                when (val item = items[index]) {
                    is SearchResultRow -> SearchResultItem(
                        onClick = onAction,
                        item = item,
                        isSelected = (extra as String?)?.let { item.id == it } ?: false,
                        modifier = Modifier.fillMaxWidth()
                    )
                    is Marker -> MarkerItem(onClick = state as (Any?) -> Unit,
                        conversation = item,
                        modifier = Modifier.fillMaxWidth())
                }
            }
            else -> {
                val items = source as List<ImageFeedItem>
                val item = items.get(index = p2 as Int)
                // Keyed on onAction and item, so the click lambdas are rebuilt when either changes
                // and reused across other recompositions.
                val onClick = remember(onAction, item) {
                    { _: Any? -> onAction(item) }
                }
                val actionHandler = remember(onAction, item) {
                    { _: Any?, _: Any? -> onAction(item) }
                }
                val getValue = state as MutableState<ImageAsset>
                // Writes into the MutableState that is read just below as isPreviewLoading, so a
                // change recomposes this cell with the new asset.
                val onShareLoadingChange = remember {
                    { value: ImageAsset -> getValue.value = value }
                }
                // p1 supplies the grid scope whose itemModifier decorates the cell.
                ImageItem(
                    sharedElementScope = extra as SharedElementScope,
                    item = item,
                    onClick = onClick,
                    actionHandler = actionHandler,
                    isPreviewLoading = getValue.value,
                    onShareLoadingChange = onShareLoadingChange,
                    modifier = (p1 as GridItemScope).itemModifier(Modifier)
                )
            }
        }
    }
}
