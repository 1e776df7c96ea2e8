package graphics

/** Colour values used as defaults. */
object ColorConstants {
    /** An unspecified colour (Color.Unspecified's packed value). */
    @JvmField val defaultValue: Long = 16L
}
