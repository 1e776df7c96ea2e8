// Stands in for coil's Dimension (the image loader, not served here): a size in pixels or undefined.
package imagesize

sealed interface Dimension

data class PixelDimension(val px: Int) : Dimension

object UndefinedDimension : Dimension
