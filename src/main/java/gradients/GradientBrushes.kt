package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/** Gradient brushes from colour stops. */
object GradientBrushes {
    /** A top-to-bottom gradient through the given stops (fraction to colour). */
    fun fromStops(stops: Array<Pair<Float, ColorValue>>): Brush =
        Brush.verticalGradient(*stops.map { it.first to Color(it.second.value) }.toTypedArray())
}
