package size

/** One side of a [Size]. */
interface Dimension

/** The side's size as the source has it, not scaled. */
object OriginalDimension : Dimension
