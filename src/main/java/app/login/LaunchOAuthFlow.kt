/*
 * Forwards the credential request and option, unchanged, as a GrokConfigSource effect through
 * effectHandler.
 */
package app.login

import androidx.credentials.CredentialOption as LoginParams
import androidx.credentials.GetCredentialRequest as AuthRequest

internal suspend fun LoginComponent.launchOAuthFlow(state: AuthRequest, codeChallenge: LoginParams) {
    effectHandler.send(GrokConfigSource(state, codeChallenge))
}
