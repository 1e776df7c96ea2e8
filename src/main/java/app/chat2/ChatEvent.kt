package app.chat2

/** An event the chat screen hands up to its owner (a task or an upgrade clicked). */
interface ChatEvent {
    /** Sharing the conversation failed. */
    object ShareFailed : CancelledState

    companion object {
        /** Opens the share sheet with the conversation's link and title. */
        fun OpenShareSheet(shareLink: String, conversationTitle: String?): app.chat2.OpenShareSheet =
            app.chat2.OpenShareSheet(shareLink, conversationTitle)
    }
}
