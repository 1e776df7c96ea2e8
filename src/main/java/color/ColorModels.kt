package color

/**
 * Color models packed in a Long: the component count in the low 32 bits, the model id above.
 */
object ColorModels {
    const val RGB: Long = 3L or (0L shl 32)
    const val XYZ: Long = 3L or (1L shl 32)
    const val LAB: Long = 3L or (2L shl 32)
    const val CMYK: Long = 4L or (3L shl 32)

    /** The multiplier of the color-space hash. */
    const val hashSeed: Int = 31

    fun isSame(a: Long, b: Long): Boolean = a == b

    fun describe(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }
}
