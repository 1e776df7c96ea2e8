package app.common2

/** One element of a int array, boxed as an unsigned value. */
data class Functions(@JvmField val value: Int)
