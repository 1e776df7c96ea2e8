package app.messages.actions

import app.chat2.MessageAction

/** A message's primary action. */
object PrimaryMessageAction : MessageAction {
    val INSTANCE: PrimaryMessageAction get() = this
}
