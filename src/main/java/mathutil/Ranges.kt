package mathutil

/** Range helpers. */
object Ranges {
    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun clamp(value: Double, min: Float, max: Float): Double = value.coerceIn(min.toDouble(), max.toDouble())
}
