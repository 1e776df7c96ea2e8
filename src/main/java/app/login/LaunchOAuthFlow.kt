package app.login

import auth.AuthRequest
import auth.LoginParams

private suspend fun LoginComponent.launchOAuthFlow(state: AuthRequest, codeChallenge: LoginParams) {
    // This only emits an effect carrying both values. Nothing is launched here directly.
    effectHandler.send(GrokConfigSource(state, codeChallenge))
}
