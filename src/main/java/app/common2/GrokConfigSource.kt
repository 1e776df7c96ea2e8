package app.common2

/** One element of a short array, boxed as an unsigned value. */
data class GrokConfigSource(@JvmField val value: Short)
