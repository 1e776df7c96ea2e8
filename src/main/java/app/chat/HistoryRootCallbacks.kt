package app.chat

/** What the history root hands back to its host. */
interface HistoryRootCallbacks {
    /** Back was pressed at the root. */
    fun onFinished()
}
