/*
 * Describes one MFA device, where lastUsed is a nullable kotlin.time.Instant imported as
 * FeedSource.
 */
package app.grok

import kotlin.time.Instant as FeedSource

data class MfaDevice(
    val id: String,
    val name: String,
    val type: ImageFeedInput,
    val lastUsed: FeedSource?
)
