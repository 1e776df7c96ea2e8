package packing

/** Packs a Float with a unit type into one Long. */
object ValuePacker {
    @JvmStatic
    fun pack(value: Float, unit: Long): Long = unit or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
}
