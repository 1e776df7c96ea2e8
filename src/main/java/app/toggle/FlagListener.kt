package app.toggle

/** Told each new value of a boolean flag (FeedCollector kind 13 passes the flow's values on). */
fun interface FlagListener {
    fun onFlagChanged(enabled: Boolean)
}
