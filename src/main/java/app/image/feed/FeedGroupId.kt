/*
 * Wraps a feed group's string identifier, serialized as that plain string.
 */
package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.FeedGroupId")
@JvmInline
value class FeedGroupId(val value: String)
