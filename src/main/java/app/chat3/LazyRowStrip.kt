/*
 * Wraps Compose's LazyRow, requiring callers to pass padding, arrangement and alignment
 * explicitly, while the content lambda adds the strip's items through LazyListScope.
 */
package app.chat3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A horizontally scrolling strip of items. */
@Composable
fun LazyRowStrip(
    modifier: Modifier,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: LazyListScope.() -> Unit,
) {
    // No state is passed, so LazyRow remembers its own scroll position and the caller cannot read
    // or drive it.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content,
    )
}
