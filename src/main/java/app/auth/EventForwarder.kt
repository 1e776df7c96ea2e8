/*
 * Stores a credential in the session state's credential store.
 */
package app.auth

import app.grok.UserCredential

internal suspend fun forwardEvent(
    credential: UserCredential,
    sessionState: AnonAuthServiceImpl
) {
    // Nothing else is sent or notified.
    sessionState.credentialStore.set(credential)
}
