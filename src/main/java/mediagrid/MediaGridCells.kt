/*
 * Splits the grid's width into three columns after taking out two spacings, and hands any leftover
 * pixels to the first columns.
 */
package mediagrid

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density

/** The media grid's columns: three equal ones. */
class MediaGridCells : GridCells {
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        val columns = 3
        val total = availableSize - spacing * (columns - 1)
        val base = total / columns
        val extra = total % columns
        // For 101 px and spacing 8: total is 85 and base is 28 with 1 left over, so the columns
        // are 29, 28 and 28.
        return List(columns) { base + if (it < extra) 1 else 0 }
    }

    override fun equals(other: Any?): Boolean = other is MediaGridCells

    override fun hashCode(): Int = 3
}
