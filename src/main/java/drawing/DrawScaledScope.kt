package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Drawing calls for Java draw callbacks (the Compose originals take value classes). */
object DrawScaledScope {
    /**
     * A full arc (a filled oval) of [color] (packed) at [alpha] in [scope]; [topLeft] and [size]
     * are packed Offset and Size values, where 0 takes the whole area, and [style] null fills.
     */
    @JvmStatic
    fun drawArc(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, defaults: Int) {
        scope.drawArc(
            color = Color(color.toULong()),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = true,
            topLeft = if (topLeft == 0L) Offset.Zero else Offset(topLeft),
            size = if (size == 0L) scope.size else Size(size),
            alpha = alpha,
            style = style ?: Fill,
        )
    }
}
