package requests

/** An argument known when the request was built. */
class FixedPart(@JvmField val value: Any?) : Part
