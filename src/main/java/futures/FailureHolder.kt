package futures

/** A result that is a failure. */
class FailureHolder(@JvmField val exception: Throwable)
