package app.chat2

/** A share of the conversation, as the chat session reports it. */
interface ShareAction {
    /** How the share sheet ended. */
    enum class ShareResult { SUCCESS, FAILURE, CANCELLED, NO_FILE_TO_SHARE }
}

/** The share sheet closed with [status]; the screen tells the user how it went. */
data class ShareResultAction(val status: ShareAction.ShareResult) : ShareAction
