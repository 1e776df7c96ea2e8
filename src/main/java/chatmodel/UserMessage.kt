package chatmodel

import attachments.Attachment

/** The human prompt of a loaded conversation turn. */
data class UserMessage(
    val id: String,
    val parentResponseId: String?,
    val message: String,
    val attachments: List<Attachment>,
)
