// Stands in for coil's Size (the image loader, not served here): two dimensions, each may be undefined.
package image.loading

import imagesize.Dimension

data class ImageSize(val width: Dimension, val height: Dimension)
