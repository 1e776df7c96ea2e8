// Stands in for coil-compose's AsyncImagePainter (the image loader, not served here): the last update it was given.
package imagepainter

class ImagePainter(val filterQuality: Int) {
    var state: PainterUpdate? = null
        private set

    companion object {
        @JvmStatic
        fun updateState(painter: ImagePainter, update: PainterUpdate) {
            painter.state = update
        }
    }
}
