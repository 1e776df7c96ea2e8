package conversation

/** The conversation screen's input is to be reset (sent by the input's reset action). */
object ResetEvent : ConversationEvent
