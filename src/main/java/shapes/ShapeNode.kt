package shapes

/** A node drawn in [shape]; [outline] is its last computed outline. */
class ShapeNode(@JvmField var shape: OutlineShape) {
    @JvmField var outline: Any? = null
}
