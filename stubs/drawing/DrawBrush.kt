// Stands in for Haze's HazeStyle (dev.chrisbanes.haze, not served here): background colour, tints,
// blur radius, noise factor and the tint used where blurring is unavailable.
package drawing

class DrawBrush(
    val backgroundColor: Long,
    val tints: List<SolidColor>,
    val blurRadius: Float,
    val noiseFactor: Float,
    val fallbackTint: SolidColor,
) {
    companion object {
        /** The unspecified style. */
        val defaults = DrawBrush(16L, emptyList(), Float.NaN, -1f, SolidColor.fallback)
    }
}
