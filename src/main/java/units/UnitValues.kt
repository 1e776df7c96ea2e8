package units

/** Packed unit values. */
object UnitValues {
    /** No value (NaN in an unspecified unit). */
    @JvmField val unspecified: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL
}
