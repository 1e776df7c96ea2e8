package geometry

import androidx.compose.ui.geometry.Offset

/**
 * One bar of a bar animation: drawn from [start] to [end], lying between [startPosition] and
 * [endPosition] along the whole run of bars (0 to 1).
 */
class LineSegment(
    val start: Offset,
    val end: Offset,
    @JvmField val startPosition: Float,
    @JvmField val endPosition: Float,
)
