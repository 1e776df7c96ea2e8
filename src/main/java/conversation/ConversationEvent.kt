package conversation

/** Something the user did on the conversation screen, handled by ConversationComponent.onEvent. */
interface ConversationEvent
