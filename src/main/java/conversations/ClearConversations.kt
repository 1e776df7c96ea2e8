package conversations

import app.conversation.ConversationDeletion

/** Clear the conversations kept on the device (the server has deleted them all); the history lists are told of it as a deletion. */
object ClearConversations : ConversationDeletion
