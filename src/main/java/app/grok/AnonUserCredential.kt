package app.grok

import identity.UserId
import kotlin.time.Instant

/**
 * Only three headers are sent. timestamp is never sent in headers.
 */
data class AnonUserCredential(
    val anonUserId: String,
    val challenge: String,
    val signature: String,
    val timestamp: Instant
) : FeedResult {
    /**
     * Always Anonymous, whatever anonUserId holds.
     */
    override val authState: UserId
        get() = UserId.Anonymous
    override val headers: Map<String, String>
        get() = mapOf(
            ANON_USER_ID_HEADER to anonUserId,
            CHALLENGE_HEADER to challenge,
            SIGNATURE_HEADER to signature,
        )
    override val userId: String
        get() = anonUserId

    companion object {
        /**
         * Header name for the anonymous user's unique identifier.
         */
        const val ANON_USER_ID_HEADER = "x-anonuserid"

        /**
         * Header name for the challenge.
         */
        const val CHALLENGE_HEADER = "x-challenge"

        /**
         * Header name for the signature of the challenge.
         */
        const val SIGNATURE_HEADER = "x-signature"
    }
}
