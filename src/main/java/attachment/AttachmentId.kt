package attachment

/** Names one attachment of the message being written (for example to remove it). */
@JvmInline
value class AttachmentId(val value: String)
