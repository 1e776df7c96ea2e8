package app.conversation

/** The media history of the signed-in user. */
interface MediaGrokHistory
