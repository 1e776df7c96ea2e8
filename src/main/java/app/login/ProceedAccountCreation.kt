package app.login

import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry

private suspend fun LoginComponent.proceedAccountCreation(layout: EmptyLayout, effect: ExistingSignInMethods) {
    val layoutInput = layout.input
    val authResult = layoutInput.authResult
    val authRedeem = layoutInput.redirectResult
    // An auth result takes priority over a redirect result, and the data token is passed either
    // way. With neither, only an error is logged and no effect is sent.
    if (authResult != null) {
        handleAuthResult(authResult, effect.oauthDataToken)
    } else if (authRedeem != null) {
        startMfaVerification(authRedeem, effect.oauthDataToken)
    } else {
        val msg = LogRegistry.format("GrokLoginComponent", "Couldn't proceed with account creation")
        val entry = LogEntry(msg, null)
        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.error("GrokLoginComponent", entry, "Couldn't proceed with account creation") }
    }
}
