package drawing

/** A stroke width, in dp. */
class StrokeWidth(val width: Int)
