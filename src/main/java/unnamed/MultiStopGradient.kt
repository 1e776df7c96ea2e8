package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * A mesh gradient: [gradients] are rows of (position, colour) stops, positions as fractions of the
 * size, each row sharing its y and the rows sharing their x positions. Between stops the colour is
 * interpolated bilinearly, drawn in small cells.
 */
fun Modifier.multiStopGradientModifier(gradients: List<List<Pair<Offset, Color>>>, cells: Int = 24): Modifier =
    drawBehind {
        if (gradients.isEmpty() || gradients[0].isEmpty()) return@drawBehind
        val xs = gradients[0].map { it.first.x }
        val ys = gradients.map { it[0].first.y }
        fun span(stops: List<Float>, t: Float): Pair<Int, Float> {
            var i = 0
            while (i < stops.size - 2 && t > stops[i + 1]) i++
            if (stops.size < 2) return 0 to 0f
            val w = stops[i + 1] - stops[i]
            return i to if (w <= 0f) 0f else ((t - stops[i]) / w).coerceIn(0f, 1f)
        }
        val cw = size.width / cells
        val ch = size.height / cells
        for (cy in 0 until cells) {
            val (row, fy) = span(ys, (cy + 0.5f) / cells)
            for (cx in 0 until cells) {
                val (col, fx) = span(xs, (cx + 0.5f) / cells)
                val c1 = col.coerceAtMost(xs.size - 1)
                val c2 = (col + 1).coerceAtMost(xs.size - 1)
                val r2 = (row + 1).coerceAtMost(ys.size - 1)
                val top = lerp(gradients[row][c1].second, gradients[row][c2].second, fx)
                val bottom = lerp(gradients[r2][c1].second, gradients[r2][c2].second, fx)
                drawRect(lerp(top, bottom, fy), Offset(cx * cw, cy * ch), Size(cw + 1f, ch + 1f))
            }
        }
    }
