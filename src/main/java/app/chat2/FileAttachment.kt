package app.chat2

/** A file the user attached to a message: its local content uri or its uploaded location. */
data class FileAttachment(val uri: String)
