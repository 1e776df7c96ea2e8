/*
 * Settles the outcome of a Google credential request. A response goes to handleCredentialResponse,
 * while an error clears loading, is logged, and is mapped to an effect or a retry. The two
 * arguments are handled independently: if both are non-null both paths run, and if both are null
 * nothing happens.
 */
package app.login

import androidx.credentials.CredentialOption as LoginParams
import androidx.credentials.GetCredentialResponse as AuthResponse
import androidx.credentials.exceptions.GetCredentialCancellationException as GoogleCancelledException
import androidx.credentials.exceptions.GetCredentialException as GoogleTokenFailureException
import androidx.credentials.exceptions.NoCredentialException as GoogleIdTokenMissingException
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption as GoogleIdOptionRequest

internal suspend fun LoginComponent.handleGoogleLoginError(
    result: AuthResponse?,
    error: Exception?,
    previousFallbackRequest: LoginParams
) {
    result?.let { handleCredentialResponse(it, null) }
    error?.let {
        clearLoading()
        // Cancellation and NoCredential are subclasses of GetCredentialException, so their
        // branches must stay above the general one; an error of any other type matches no branch
        // and only clears loading.
        when (it) {
            is GoogleCancelledException -> {
                val msg = LogRegistry.format("GrokLoginComponent", "Google login cancelled")
                val entry = LogEntry(msg, it)
                LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.error("GrokLoginComponent", entry, "Google login cancelled") }
                effectHandler.send(CancelledState)
            }

            is GoogleIdTokenMissingException -> {
                // If the retry's outcome comes back here with the Google ID option as
                // previousFallbackRequest, the first branch ends it, so the fallback is not
                // retried again.
                when (previousFallbackRequest) {
                    is GoogleIdOptionRequest -> {
                        val msg = LogRegistry.format("GrokLoginComponent", "No Google ID token found")
                        val entry = LogEntry(msg, null)
                        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.error("GrokLoginComponent", entry, "No Google ID token found") }
                        effectHandler.send(ConversationDefaultsContinuation)
                    }

                    else -> {
                        // Try again with fallback request
                        val googleClientId = googleClientId
                        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { it.debug("GrokLoginComponent", "No Google ID token found, retrying with fallback") }
                        // The fallback is built from googleClientId alone, with the builder's
                        // default settings.
                        startCredentialRequest(GoogleIdOptionRequest.Builder(googleClientId).build())
                    }
                }
            }

            is GoogleTokenFailureException -> {
                val msg = LogRegistry.format("GrokLoginComponent", "Failed to get Google ID token")
                val entry = LogEntry(msg, it)
                LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.error("GrokLoginComponent", entry, "Failed to get Google ID token") }
                effectHandler.send(ConversationDefaultsContinuation)
            }
        }
    }
}
