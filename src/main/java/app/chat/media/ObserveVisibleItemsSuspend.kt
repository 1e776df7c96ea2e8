/*
 * Streams the grid's total count and visible item list into VisibleItemOffsetsCollector mode 0. On
 * each change, that mode writes sticky header offsets into offsetsState, with no debounce in
 * between.
 */
package app.chat.media

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class ObserveVisibleItemsSuspend(
    val gridState: LazyGridState,
    val offsetsState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (
            snapshotFlow { gridState.layoutInfo.totalItemsCount to gridState.layoutInfo.visibleItemsInfo }
        )
            .collect(VisibleItemOffsetsCollector(offsetsState, 0))
    }
}
