package style

/** A screen's restored state: the [error] it shows and whether it was [dismissed]. */
data class SessionState(val error: String, val dismissed: Boolean)
