package app.common2

/** One element of a byte array, boxed as an unsigned value. */
data class Marker(@JvmField val value: Byte)
