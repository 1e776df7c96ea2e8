/*
 * Resumes account creation from whichever sign-in result the layout holds, passing along the
 * effect's oauthDataToken. A credential response wins over deep-link args; with neither, an error
 * is logged and no effect is sent.
 */
package app.login

import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry

internal suspend fun LoginComponent.proceedAccountCreation(layout: EmptyLayout, effect: ExistingSignInMethods) {
    val layoutInput = layout.grokClient
    val authResult = layoutInput.credentialResponse
    val authRedeem = layoutInput.args
    if (authResult != null) {
        handleCredentialResponse(authResult, effect.oauthDataToken)
    } else if (authRedeem != null) {
        // A missing code or state becomes an empty string rather than stopping the exchange.
        exchangeOAuthCode(authRedeem.oauthCode.orEmpty(), authRedeem.oauthState.orEmpty(), effect.oauthDataToken)
    } else {
        val msg = LogRegistry.format("GrokLoginComponent", "Couldn't proceed with account creation")
        val entry = LogEntry(msg, null)
        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.error("GrokLoginComponent", entry, "Couldn't proceed with account creation") }
    }
}
