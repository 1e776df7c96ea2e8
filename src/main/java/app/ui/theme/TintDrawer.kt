package app.ui.theme

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import functions.Supplier

/**
 * Draws the content, then, while [highlighted], a light wash of the content [tint] over it; the
 * block is remembered per [onAction], the action of the item it marks.
 */
class TintDrawer(private val tint: ULong, private val onAction: Supplier, private val highlighted: Boolean) :
    (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = scope.onDrawWithContent {
        drawContent()
        if (highlighted) drawRect(Color(tint), alpha = 0.12f)
    }
}
