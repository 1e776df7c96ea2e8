/*
 * Reads one value from a LazyListState each time it is invoked, and kind picks which. The choices
 * are whether the list is scrolled, the last visible index, the scroll offset paired with the
 * visible items, or the total count paired with the last visible index.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.Pair;

public final class BadgeCountSupplier implements Function0 {
    public final int kind;
    public final LazyListState uiState;

    public BadgeCountSupplier(LazyListState listState, int kind) {
        this.kind = kind;
        this.uiState = listState;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                // True once the first visible item index passes 0; a scroll offset within item 0
                // alone still gives false.
                result = this.uiState.getFirstVisibleItemIndex() > 0;
                break;
            case 1: {
                LazyListItemInfo lastItem = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.uiState.getLayoutInfo().getVisibleItemsInfo());
                // Falls back to 0 when nothing is visible; with items 5 to 9 on screen it gives 9.
                result = lastItem != null ? lastItem.getIndex() : 0;
                break;
            }
            case 2: {
                LazyListState listState = this.uiState;
                Integer index = listState.getFirstVisibleItemScrollOffset();
                Object items = listState.getLayoutInfo().getVisibleItemsInfo();
                result = new Pair(index, items);
                break;
            }
            default: {
                LazyListState listState = this.uiState;
                LazyListItemInfo lastItem = (LazyListItemInfo) CollectionsKt.lastOrNull((List) listState.getLayoutInfo().getVisibleItemsInfo());
                // With 20 items and items 5 to 9 visible this gives Pair(20, 9); an empty viewport
                // gives null rather than a pair.
                Pair pair = lastItem != null ? new Pair(listState.getLayoutInfo().getTotalItemsCount(), lastItem.getIndex()) : null;
                result = pair;
                break;
            }
        }
        return result;
    }
}
