package app.graphics

import app.canvas.ScaleParams

/** A pool of drawing parameters: borrow one for a pass, give it back after. */
class PooledBuffer {
    private val free = ArrayDeque<ScaleParams>()

    fun borrow(): ScaleParams = synchronized(free) { free.removeLastOrNull() } ?: ScaleParams()

    fun giveBack(params: ScaleParams) {
        params.scaleX = 1f
        params.scaleY = 1f
        synchronized(free) { free.addLast(params) }
    }
}
