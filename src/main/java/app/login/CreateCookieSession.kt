package app.login

import duration.Durations
import session.AuthState
import app.grok.UserCredential

private suspend fun LoginComponent.createCookieSession(cookieValue: String) {
    // The user id is left empty, so only the cookie identifies this session.
    val userCredential = UserCredential(
        userId = "",
        cookieName = "xaiauth",
        cookieValue = cookieValue,
        authState = AuthState.Confirmed,
        expiration = Durations.fromRaw(3093527980800L, 0)
    )
    handleSession(userCredential)
}
