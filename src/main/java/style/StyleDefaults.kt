package style

object StyleDefaults {
    /** The font scale when none is given: text keeps its size. */
    @JvmField
    val fontScale: Float = 0f
}
