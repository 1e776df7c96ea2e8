/*
 * Draws bar segments that glow as three pulse fronts move inward from both ends, driven by an
 * animated phase. For each bar, the strongest front near its midpoint sets the alpha, and bars
 * with no pulse are skipped.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import geometry.LineSegment
import kotlin.math.abs

class CanvasBarsDraw(
    private val bars: Iterable<LineSegment>,
    private val phaseProvider: Animatable<Float, AnimationVector1D>,
    private val spacing: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val phase = phaseProvider.value
        bars.forEach { bar ->
            val mid = (bar.startPosition + bar.endPosition) * 0.5f
            var pulse = 0f
            // 両端から中央へ進む 3 つの波の先端に近いほど強く光らせる
            repeat(3) { idx ->
                val center = (phase + idx * spacing) % 1f * 0.5f
                fun pulseFrom(at: Float, weight: Float) {
                    val distance = abs(mid - at)
                    if (distance <= PULSE_WIDTH) {
                        val strength = 1f - (distance / PULSE_WIDTH)
                        // Strength falls linearly from 1 at the front to 0 at PULSE_WIDTH and is
                        // scaled by the bar's distance from that end. With mid 0.2 and the front
                        // at 0.1, this gives 0.333 × 0.2 ≈ 0.067, and only the largest value is
                        // kept.
                        if (strength * weight > pulse) pulse = strength * weight
                    }
                }
                pulseFrom(center, mid)
                pulseFrom(1f - center, 1f - mid)
            }
            // Midpoints in 0.35..0.65 (inclusive) are forced to 0.8, so middle bars are always
            // drawn.
            if (mid in 0.35f..0.65f) pulse = PROGRESS_PULSE
            val start = bar.start
            val end = bar.end
            if (pulse > 0f) {
                // The 4px line is drawn first, and the 3px line with higher alpha is drawn over
                // it.
                drawScope.drawLine(
                    color = color.copy(alpha = 0.1f + pulse),
                    start = Offset(start.x, start.y),
                    end = Offset(end.x, end.y),
                    strokeWidth = 4f,
                )
            }
            if (pulse > 0f) {
                drawScope.drawLine(
                    color = color.copy(alpha = 0.2f + pulse),
                    start = Offset(start.x, start.y),
                    end = Offset(end.x, end.y),
                    strokeWidth = BAR_WIDTH,
                )
            }
        }
    }

    companion object {
        private val BAR_WIDTH = 3f
        private val PROGRESS_PULSE = 0.8f
        private val PULSE_WIDTH = 0.15f
    }
}
