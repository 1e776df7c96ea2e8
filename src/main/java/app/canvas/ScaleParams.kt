package app.canvas

/** The scale of one drawing pass, lent out by a node's buffer pool and given back after use. */
class ScaleParams {
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
}
