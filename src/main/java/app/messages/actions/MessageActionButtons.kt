package app.messages.actions

import app.chat2.MessageAction
import app.messages.MessageActionRowScope

/** The buttons of a message's actions. */
object MessageActionButtons {
    /** Adds [action]'s button to [row]: [onClick] on a tap, shown as the primary one when [primary]. */
    @JvmStatic
    fun actionButton(row: MessageActionRowScope, action: MessageAction, onClick: () -> Any?, primary: Boolean, flags: Int) {
        row.button(action, onClick, primary)
    }
}
