package size

/** A width and a height. */
data class Size(
  /**
   * The width of this [Size].
   */
  val width: Dimension,

  /**
   * The height of this [Size].
   */
  val height: Dimension,
) {
  /**
   * Because Size is a data class, ORIGINAL equals any Size built from two OriginalDimension
   * values.
   */
  companion object {
    /** Uses [OriginalDimension] for both the width and the height. */
    @JvmField val ORIGINAL = Size(OriginalDimension, OriginalDimension)
  }
}
