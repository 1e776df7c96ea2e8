package placeholder

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/**
 * The highlight drawn over a placeholder as it animates: its brush at a progress (0 to 1), and the
 * progress at which it is most opaque.
 */
interface Shimmer {
    val progressForMaxAlpha: Float

    fun brush(progress: Float, size: Size): Brush
}
