package app.layout

import androidx.compose.ui.unit.IntSize
import app.layout.node.LayoutTarget

/** A child being placed at [index] of its parent: measured by [measureBlock] and its size handed on. */
class LayoutState(private val measureBlock: (Boolean) -> IntSize) {
    var index: Int = -1

    /** The child's size; remeasure asks for a new measurement. */
    fun measure(remeasure: Boolean): IntSize = measureBlock(remeasure)

    /** Hands the packed size to target. */
    fun update(target: LayoutTarget, size: Long) {
        target.size = size
    }
}
