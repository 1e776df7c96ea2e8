package model

import kotlinx.serialization.KSerializer

/** The serializer of one list item: the model's serializable item is the attachment. */
val ItemSerializer: KSerializer<Attachment> = Attachment.serializer()
