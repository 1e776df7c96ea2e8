package app.grid

import app.units.DensityScope

/** A lazy grid's columns: the width of each cell for an available [width] and [spacing] between cells. */
fun interface GridColumns {
    fun cellSizes(density: DensityScope, width: Int, spacing: Int): List<Int>
}
