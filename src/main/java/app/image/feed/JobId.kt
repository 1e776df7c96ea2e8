package app.image.feed

import kotlinx.serialization.Serializable

/**
 * Identifier of a job.
 */
@Serializable
@JvmInline
value class JobId(val value: String)
