package app.grok

import identity.UserId

/**
 * A stored credential (signed-in or anonymous): the user it belongs to and the headers that
 * authenticate a request.
 */
sealed interface FeedResult {
    val authState: UserId
    val headers: Map<String, String>
    val userId: String
}
