package attachments

/** Where an attached file lives: its file id, the conversation it was sent in and its uri or id. */
data class FileReference(
    val id: String,
    val conversationId: String,
    val fileId: String,
)
