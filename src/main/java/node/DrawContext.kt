package node

/** What drawing a node needs: the size and the layout direction. */
class DrawContext(@JvmField val drawParams: DrawParams, @JvmField val layoutDirection: Any?) {
    /** The draw size packed as width in the high and height in the low 32 bits. */
    class DrawParams(private val size: Long) {
        fun sizePacked(): Long = size
    }
}
