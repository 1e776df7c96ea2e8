/*
 * Clamps a float from below; NaN passes through unchanged.
 */
package numbers

object FloatBounds {
    @JvmStatic
    fun atLeast(value: Float, minimum: Float): Float = if (value < minimum) minimum else value
}
