package app.common2

/** One element of a long array, boxed as an unsigned value. */
data class MfaLoadDevicesFailedState(@JvmField val value: Long)
