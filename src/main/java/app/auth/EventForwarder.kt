package app.auth

import app.grok.UserCredential

internal suspend fun forwardEvent(
    credential: UserCredential,
    sessionState: SessionState
) {
    // This save into the session's credential store is the function's only effect.
    sessionState.credentialStore.save(credential)
}
