package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object ShapeDefaults {
    /** Corners rounded by [percent] of the shorter side. */
    fun rounded(percent: Int) = RoundedCornerShape(percent)
}
