package app.foundation

import androidx.compose.foundation.layout.Arrangement
import app.units.DensityScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** A lazy grid's horizontal arrangement: the [spacing] between cells, and where it places them. */
class SpacedArrangement(val arrangement: Arrangement.Horizontal) {
    val spacing: Dp get() = arrangement.spacing

    /** Fills [out] with the start offset of each of [sizes] within [totalSize]. */
    fun arrange(density: DensityScope, totalSize: Int, sizes: IntArray, direction: LayoutDirection, out: IntArray) =
        with(arrangement) { density.density.arrange(totalSize, sizes, direction, out) }
}
