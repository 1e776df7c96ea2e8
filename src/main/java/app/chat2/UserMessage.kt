/*
 * Represents a message typed by the user, with an id, an optional parent response id, text, a
 * selection flag and file attachments. Equality, hashing and the printed form cover all five
 * fields.
 */
package app.chat2

/**
 * When no id is passed, every message shares the same default id, so such messages are told apart
 * only by their other fields.
 */
class UserMessage(
    val id: String = "local_default_user_message_id",
    val parentResponseId: String? = null,
    val message: String,
    val selected: Boolean = false,
    val fileAttachments: List<FileAttachment> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMessage) return false

        if (id != other.id) return false
        if (parentResponseId != other.parentResponseId) return false
        if (message != other.message) return false
        // List equality compares attachments in order, so the same files in a different order make
        // the messages unequal.
        if (fileAttachments != other.fileAttachments) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // The same five fields as in equals are mixed here, so equal messages always hash alike.
        var result = id.hashCode()
        result = 31 * result + (parentResponseId?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + fileAttachments.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserMessage(id=$id, parentResponseId=$parentResponseId, message=$message, fileAttachments=$fileAttachments, selected=$selected)"
    }
}
