package app.placement

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** Places a text's measured children at their offsets: first the inline ones, then the links. */
class MeasurePlacement(
    private val kind: Int,
    private val placements: List<Pair<Placeable, IntOffset>>?,
    private val markedPlacements: List<Pair<Placeable, IntOffset>>?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placements?.forEach { (placeable, offset) -> placeable.place(offset) }
            markedPlacements?.forEach { (placeable, offset) -> placeable.place(offset) }
        }
    }
}
