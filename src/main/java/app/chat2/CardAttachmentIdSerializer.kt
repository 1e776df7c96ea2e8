package app.chat2

import kotlinx.serialization.KSerializer

/** The serializer of [CardAttachmentId]: the bare id string. */
object CardAttachmentIdSerializer : KSerializer<CardAttachmentId> by CardAttachmentId.serializer()
