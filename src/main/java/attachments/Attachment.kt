package attachments

/** A file of a loaded conversation turn: its reference, the url it is shown from and its response id. */
data class Attachment(
    val file: FileReference,
    val url: String,
    val responseId: String,
)
