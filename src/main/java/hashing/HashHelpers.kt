package hashing

/** Steps of a generated hashCode. */
object HashHelpers {
    /** Adds [value]'s hash to [acc] and multiplies by [factor] for the next field. */
    @JvmStatic
    fun combine(value: Int, acc: Int, factor: Int): Int = (acc + Integer.hashCode(value)) * factor

    /** The same step for a Long field. */
    @JvmStatic
    fun combine(value: Long, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor
}
