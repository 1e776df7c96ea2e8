package units

/** Compares the unit type bits of packed unit values. */
object UnitTypes {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = (a and 0xff00000000L) == (b and 0xff00000000L)
}
