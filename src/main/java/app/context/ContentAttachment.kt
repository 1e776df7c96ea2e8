package app.context

/** A local file (a content:// uri) attached to a message before it is uploaded. */
data class ContentAttachment(val uri: String)
