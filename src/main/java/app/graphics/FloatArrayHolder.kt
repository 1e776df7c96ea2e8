package app.graphics

/** The fractions of a split layout (one per pane), held as one value in snapshot state. */
class FloatArrayHolder(@JvmField val values: FloatArray)
