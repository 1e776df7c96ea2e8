package app.window

import androidx.compose.ui.layout.Placeable

/** Placement blocks shared by layouts. */
object Layouts {
    /** Places nothing. */
    val empty: Placeable.PlacementScope.() -> Unit = {}
}
