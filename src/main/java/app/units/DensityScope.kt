package app.units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A measure pass's density, as the grid's cell sizing reads it. */
class DensityScope(val density: Density) {
    fun roundToPx(dp: Dp): Int = with(density) { dp.roundToPx() }
}
