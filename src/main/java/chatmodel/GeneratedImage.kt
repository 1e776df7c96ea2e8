package chatmodel

import attachments.Attachment

/** An image generated for an assistant message of a loaded turn. */
data class GeneratedImage(
    val attachment: Attachment,
    val id: String,
    val url: String,
    val progress: Float,
    val isComplete: Boolean,
    val isModerated: Boolean,
    val appearance: ImageAppearance,
)
