/*
 * Wraps a card attachment's string id in a serializable inline value type.
 */
package app.chat2

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class CardAttachmentId(val id: String)
