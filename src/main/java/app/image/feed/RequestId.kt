package app.image.feed

import kotlinx.serialization.Serializable

/**
 * Identifier of a request.
 */
@Serializable
@JvmInline
value class RequestId(val value: String)
