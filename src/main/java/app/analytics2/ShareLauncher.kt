package app.analytics2

/** Opens the system share sheet for a request. */
fun interface ShareLauncher {
    fun launch(request: ShareRequest)
}

/** What is shared: a text (a link). */
data class ShareRequest(val text: String)
