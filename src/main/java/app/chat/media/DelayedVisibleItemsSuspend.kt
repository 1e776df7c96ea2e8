/*
 * Watches a lazy grid's total item count and last visible index. Through
 * VisibleItemOffsetsCollector's non-zero mode, it calls the function held in loadMoreState once
 * the last visible index is within 7 of the total.
 */
package app.chat.media

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.flow.DerivedFlow
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class DelayedVisibleItemsSuspend(
    val gridState: LazyGridState,
    val loadMoreState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (
            CommonUtils
                .debounce(
                    DerivedFlow(
                        snapshotFlow {
                            // The pair is (total count, last visible index), with 0 as the index
                            // when nothing is visible. distinctUntilChanged drops a repeated pair,
                            // so an unchanged position does not call the loader twice in a row.
                            gridState.layoutInfo.totalItemsCount to
                                (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
                        },
                        2
                    ),
                    500
                )
        ).distinctUntilChanged()
            .collect(VisibleItemOffsetsCollector(loadMoreState, 1))
    }
}
