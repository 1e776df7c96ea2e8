package placeholder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The highlight drawn over a placeholder as it animates: its brush at a progress (0 to 1), and the
 * progress at which it is most opaque.
 */
interface Shimmer {
    val progressForMaxAlpha: Float

    fun brush(progress: Float, size: Size): Brush
}

/** A band of [highlightColor] sweeping from left to right across the placeholder. */
class SweepShimmer(
    private val highlightColor: Color,
    override val progressForMaxAlpha: Float = 0.6f,
) : Shimmer {
    override fun brush(progress: Float, size: Size): Brush {
        val x = size.width * progress
        return Brush.linearGradient(
            colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
            start = Offset(x - size.width / 2, 0f),
            end = Offset(x + size.width / 2, size.height),
        )
    }
}
