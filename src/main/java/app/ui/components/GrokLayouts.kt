/*
 * Wraps Compose APIs for a fading visibility container and a tab row built from a list, and
 * remembers a popup position provider that centres a popup horizontally on its anchor and places
 * it above or below the anchor.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/** Shows [content] while [visible], fading in and out. */
@Composable
fun FadeVisibility(visible: Boolean, modifier: Modifier = Modifier, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut(), content = content)
}

/** A row of tabs, one per item, [selectedIndex] selected; a tap hands its index and item to [onSelect]. */
@Composable
fun <T> SegmentedTabRow(
    selectedIndex: Int,
    items: List<T>,
    label: @Composable (T) -> Unit,
    onSelect: (Int, T) -> Unit,
    modifier: Modifier = Modifier,
) {
    TabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        // A tab counts as selected by comparing its index, so items that are equal to each other
        // still select separately.
        items.forEachIndexed { index, item ->
            Tab(selected = index == selectedIndex, onClick = { onSelect(index, item) }) { label(item) }
        }
    }
}

/** Places a popup centred on its anchor: above it for [anchorPosition] 1, below it otherwise (kept on screen). */
@Composable
fun rememberAnchoredPositionProvider(anchorPosition: Int): PopupPositionProvider = remember(anchorPosition) {
    // Keyed on anchorPosition, so a new provider is made only when that value changes.
    object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize,
        ): IntOffset {
            // An anchor centred at x 500 with a popup 200 wide gives x 400, clamped to 0..880 in a
            // window 1080 wide; a popup wider than the window gets x 0.
            val x = (anchorBounds.center.x - popupContentSize.width / 2)
                .coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
            val above = anchorBounds.top - popupContentSize.height
            val below = anchorBounds.bottom
            // && binds before ||, so a popup that would overflow the window's bottom goes above
            // even when anchorPosition is not 1. For example, a popup 400 high under an anchor
            // whose bottom is at 1700, in a window 2000 high, goes above.
            val y = if (anchorPosition == 1 && above >= 0 || below + popupContentSize.height > windowSize.height) above else below
            // When neither side fits, above is negative and this pins the popup to the top of the
            // window.
            return IntOffset(x, maxOf(0, y))
        }
    }
}
