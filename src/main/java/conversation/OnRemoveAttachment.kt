/*
 * Conversation event asking to remove the attachment with the given id.
 */
package conversation

import attachment.AttachmentId

data class OnRemoveAttachment(val attachment: AttachmentId) : ConversationEvent
