/*
 * Wraps a raw cookie value in an active UserCredential with an empty userId, a fixed session id
 * and a fixed expiry, then hands it to handleSession.
 */
package app.login

import kotlin.time.Instant as Durations
import app.grok.SessionState as AuthState
import app.grok.UserCredential

internal suspend fun LoginComponent.createCookieSession(cookieValue: String) {
    val userCredential = UserCredential(
        userId = "",
        sessionId = "xaiauth",
        token = cookieValue,
        sessionStatus = AuthState.Active,
        expirationTime = Durations.fromEpochSeconds(3093527980800L, 0)
    )
    handleSession(userCredential)
}
