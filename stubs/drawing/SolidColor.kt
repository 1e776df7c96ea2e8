// Stands in for Haze's HazeTint (dev.chrisbanes.haze, not served here): a tint of one packed colour.
package drawing

class SolidColor(val color: Long) {
    companion object {
        /** The unspecified tint (colour 16, Color.Unspecified packed). */
        val fallback = SolidColor(16L)
    }
}
