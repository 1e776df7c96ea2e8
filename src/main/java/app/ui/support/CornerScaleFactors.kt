package app.ui.support

/**
 * The four corner sizes of a shape, each a [ScaleFactor] that AbstractDecoder.toCornerShape resolves
 * against the shape's size and hands to RoundedCornerShape in its order: [a] top start, [b] top end,
 * [c] bottom end, [d] bottom start.
 */
class CornerScaleFactors(
    @JvmField val a: ScaleFactor,
    @JvmField val b: ScaleFactor,
    @JvmField val c: ScaleFactor,
    @JvmField val d: ScaleFactor
)
