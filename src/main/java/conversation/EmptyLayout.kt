package conversation

/**
 * A child of the conversation screen's stack, one for each configuration (ConfigSerializer's Chat
 * and Home): DataEvent carries the chat's view model, DefaultEvent nothing.
 */
abstract class EmptyLayout
