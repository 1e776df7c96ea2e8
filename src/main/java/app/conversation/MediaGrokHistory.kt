package app.conversation

/** The media history of the signed-in user (the user graph binds MediaGrokHistoryRepo). */
typealias MediaGrokHistory = MediaGrokHistoryRepo
