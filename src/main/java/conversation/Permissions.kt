package conversation

/** The chat input's request to ask for the permissions an attachment source needs. */
object Permissions
