package conversations

/** Clear the conversations kept on the device (the server has deleted them all). */
object ClearConversations
