/*
 * Runs the startup login check. A stored credential goes to handleSession. After a one-second
 * pause, the pending email and the deep-link args in state decide which effect, if any,
 * effectHandler sends.
 */
package app.login

import com.google.android.gms.internal.measurement.i2_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.LogRegistry
import app.grok.UserCredential

internal suspend fun LoginComponent.checkSessionCookie() {
    val existingToken = i2_2.w(sessionHandler)
    // Any result other than a UserCredential, null included, only logs.
    if (existingToken is UserCredential) {
        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { it.debug("GrokLoginComponent", "User already logged in: ${existingToken.userId}") }
        handleSession(existingToken)
    } else {
        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { it.debug("GrokLoginComponent", "User not logged in") }
    }
    // The pause runs on both branches, before the pending email and state are read.
    delay(1000L)

    val pendingArgs = pendingArgs

    val email = pendingArgs.email

    // The pending cookie itself is never written to the log
    LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { it.debug("GrokLoginComponent", "Checking session cookie ${if (email != null) "<redacted>" else null}, ${state.value.copy(grokClient = state.value.grokClient.copy(sessionCookie = null))}") }

    val errorDeepLink = state.value.grokClient.args
    // With no OAuth code, a pending email is consumed once: the email and the session cookie are
    // cleared before an access_denied error picks CancelledState over
    // ConversationDefaultsContinuation.
    if (errorDeepLink?.oauthCode == null) {
        if (email != null) {
            pendingArgs.email = null
            state.update { it.copy(grokClient = it.grokClient.copy(sessionCookie = null)) }
            val errorDeepLink = state.value.grokClient.args
            if (errorDeepLink?.error == "access_denied") {
                effectHandler.send(CancelledState)
            } else {
                effectHandler.send(ConversationDefaultsContinuation)
            }
        }
    }

    // An email flow that is still loading with a null or blank pendingSessionId is ended: the flag
    // is cleared first, then CancelledState is sent.
    if (state.value.grokClient.isEmailLoading) {
        val errorDeepLink = state.value.grokClient.args
        if (errorDeepLink?.pendingSessionId.isNullOrBlank()) {
            state.update { it.copy(grokClient = it.grokClient.copy(isEmailLoading = false)) }
            effectHandler.send(CancelledState)
        }
    }
}
