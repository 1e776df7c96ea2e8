/*
 * Carries an authorization URL together with its OAuth2 cookie string.
 */
package app.grok

data class OAuth2Request(
    val authURL: String,
    val oauth2Cookie: String
)
