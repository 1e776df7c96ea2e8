package shapes

import node.DrawContext

/** A shape that makes its outline for a size, a layout direction and a density. */
fun interface OutlineShape {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: Any?, density: DrawContext): Any?
}
