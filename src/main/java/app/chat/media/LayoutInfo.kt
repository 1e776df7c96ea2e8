/*
 * Pairs a view's bounds with its parent's bounds.
 */
package app.chat.media

import androidx.compose.ui.geometry.Rect

data class LayoutInfo(
    val viewBounds: Rect,
    val parentBounds: Rect
)
