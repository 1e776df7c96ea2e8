package paging

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.media.DelayedVisibleItemsSuspend

/**
 * Calls the latest [onLoadMore] as the grid nears its end: the first commit's
 * DelayedVisibleItemsSuspend (the last visible index within 7 of the item count, once the grid has
 * stayed still for 500 ms; again whenever either changes there).
 */
@Composable
fun LoadMoreEffect(state: LazyGridState, onLoadMore: () -> Unit) {
    val loadMore = remember { mutableStateOf<Any?>(onLoadMore) }.apply { value = onLoadMore }
    LaunchedEffect(state) { DelayedVisibleItemsSuspend(state, loadMore)(this) }
}
