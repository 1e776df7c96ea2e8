/*
 * Holds the token from a token-creation call and its optional request id.
 */
package voice.repo

data class TokenResponse(
    val token: String,
    val requestId: String?,
)
