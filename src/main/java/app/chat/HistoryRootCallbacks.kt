package app.chat

import app.data.ConversationId

/** What the history root hands back to its host. */
interface HistoryRootCallbacks {
    /** Back was pressed at the root. */
    fun onFinished()

    /** A conversation was picked in the history: the host opens it. */
    fun onConversationSelected(id: ConversationId)

    /** An upgrade was asked for from [source] (the settings root's, "settings"): the host opens the upgrade screen. */
    fun onUpgradeRequested(source: String)
}
