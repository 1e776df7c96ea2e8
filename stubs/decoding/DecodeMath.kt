// Stands in for coil's DecodeUtils (the image loader, not served here): target size and scale of a decode.
package decoding

import image.loading.ImageSize
import imagesize.PixelDimension
import imagesize.ScaleMode

object DecodeMath {
    /** The size to decode to, width in the high 32 bits and height in the low 32; undefined sides keep the source's. */
    @JvmStatic
    fun targetSize(srcWidth: Int, srcHeight: Int, size: ImageSize, scale: ScaleMode, maxSize: ImageSize): Long {
        var width = (size.width as? PixelDimension)?.px ?: srcWidth
        var height = (size.height as? PixelDimension)?.px ?: srcHeight
        (maxSize.width as? PixelDimension)?.let { width = width.coerceAtMost(it.px) }
        (maxSize.height as? PixelDimension)?.let { height = height.coerceAtMost(it.px) }
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }

    /** How much the source is scaled to reach the destination: the larger ratio to fill, the smaller to fit. */
    @JvmStatic
    fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()
        return when (scale) {
            ScaleMode.FILL -> maxOf(widthPercent, heightPercent)
            ScaleMode.FIT -> minOf(widthPercent, heightPercent)
        }
    }
}
