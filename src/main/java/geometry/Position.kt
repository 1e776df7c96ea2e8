package geometry

/** A point packed as x and y Float bits (x high, y low); 9205357640488583168 is unspecified. */
@JvmInline
value class Position(val packed: Long) {
    val isSpecified: Boolean get() = packed != UNSPECIFIED

    companion object {
        const val UNSPECIFIED = 9205357640488583168L
    }
}
