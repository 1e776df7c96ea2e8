// Stands in for coil's Size (the image loader, not served here): two dimensions, each may be undefined.
package image.loading

import imagesize.Dimension
import imagesize.UndefinedDimension

data class ImageSize(val width: Dimension, val height: Dimension) {
    companion object {
        /** Both sides undefined: the source's own size. */
        @JvmField
        val DEFAULT = ImageSize(UndefinedDimension, UndefinedDimension)
    }
}
