package app.messages

import app.chat2.MessageAction

/** The row of a message's action buttons, which takes one button per action. */
interface MessageActionRowScope {
    fun button(action: MessageAction, onClick: () -> Any?, primary: Boolean)
}
