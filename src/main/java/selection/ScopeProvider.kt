package selection

import androidx.compose.ui.layout.LayoutCoordinates
import menumodel.MenuModel
import positioning.GlyphMetrics

/** What a text selection's menu is built from: the selection's menu entries and its bounds. */
interface ScopeProvider {
    /** The menu for the current selection; null shows none. */
    fun menuModel(): MenuModel?

    /** The selection's bounds within the text's layout [coordinates]. */
    fun boundsFor(coordinates: LayoutCoordinates): GlyphMetrics
}
