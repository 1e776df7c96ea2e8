package pointer

/** Tests on pointer changes. */
object TouchChecks {
    /** Whether a pointer [type] (1 touch, 2 mouse, 3 stylus) is [expected]. */
    @JvmStatic
    fun sameType(type: Int, expected: Int): Boolean = type == expected

    @JvmStatic
    fun isDown(change: PointerChange): Boolean = change.pressed

    @JvmStatic
    fun isReleased(change: PointerChange): Boolean = !change.pressed
}
