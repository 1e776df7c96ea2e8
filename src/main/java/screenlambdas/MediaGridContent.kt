/*
 * Builds a lazy grid's items: one header item spanning every column, then one square tile for each
 * item in the loaded content. A tile's colour shows whether it equals the item held in the shared
 * selectedItem state. A tap writes the item into that state, so the next recomposition highlights
 * it. A long press sends an ItemLongPressed event through onEvent instead.
 */
package screenlambdas

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.GrokHelpers
import mediacomponent.MediaLibraryEvent
import medialibrary.MediaLibraryLoaded
import screenkit.ScreenScope

/**
 * The media grid's items: the header across the full width, then one square tile per item. A tap
 * selects an item; a long press asks to remove it. [kind] 4 is the media library grid.
 */
class MediaGridContent(
    private val content: MediaLibraryLoaded,
    private val onHeaderMeasured: (Any?) -> Unit,
    scope: ScreenScope,
    private val onEvent: (Any?) -> Unit,
    private val selectedItem: MutableState<Any?>,
    kind: Int,
) : (LazyGridScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(grid: LazyGridScope) {
        // maxLineSpan makes the header fill a whole row whatever the column count. Lazy grid keys
        // must be unique, so no item id may equal "header".
        grid.item(key = "header", span = { GridItemSpan(maxLineSpan) }) {
            GrokHelpers.MediaLibraryHeader(onHeaderMeasured)
        }
        // Keying by id keeps each tile's remembered state with its item when items move or are
        // removed.
        grid.items(content.items, key = { it.id }) { item ->
            val selected = selectedItem.value == item
            // The 1 dp padding leaves a thin gap between tiles. aspectRatio(1f) makes each tile as
            // tall as its cell is wide.
            Box(
                modifier = Modifier
                    .padding(1.dp)
                    .aspectRatio(1f)
                    .background(if (selected) Color.Gray else Color.DarkGray)
                    .combinedClickable(
                        onClick = { selectedItem.value = item },
                        onLongClick = { onEvent(MediaLibraryEvent.ItemLongPressed(item)) },
                    ),
            )
        }
    }
}
