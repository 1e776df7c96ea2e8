package style

/** A gap of a fixed [width]. */
data class FixedSpacer(val width: Int)
