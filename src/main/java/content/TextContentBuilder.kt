package content

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Records values about a laid-out text content under typed keys, reading its size from its layout
 * [layoutCoordinates].
 */
class TextContentBuilder(private val layoutCoordinates: LayoutCoordinates) {
    private val values = HashMap<PropertyKey<*>, Any?>()

    fun coordinates() = Coordinates(layoutCoordinates)

    fun <T> set(key: PropertyKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: PropertyKey<T>): T? = values[key] as T?

    /** The layout's size packed as width in the high 32 bits and height in the low 32 bits. */
    class Coordinates(private val coordinates: LayoutCoordinates) {
        fun packedSize(): Long = (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xFFFFFFFFL)
    }
}
