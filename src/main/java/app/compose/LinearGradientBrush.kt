package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * A linear gradient through [colors] (at [stops], or evenly), from [start] to [end] given as packed
 * offsets (x in the high, y in the low 32 bits, as Float bits), tiled by [tileMode]'s value.
 */
fun LinearGradientBrush(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush {
    val from = Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt()))
    val to = Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt()))
    val tile = when (tileMode) {
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> TileMode.Clamp
    }
    return if (stops == null) Brush.linearGradient(colors, from, to, tile)
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = from, end = to, tileMode = tile)
}
