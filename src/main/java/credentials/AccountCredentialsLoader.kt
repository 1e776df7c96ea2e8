/*
 * Rebuilds a saved credential from the first platform account of the repository's account type and
 * publishes it into the repository's state. Fields are read from that account's user data under
 * string keys. A session token plus a user id give a user credential, a challenge plus a user id
 * give an anonymous one, and anything else gives null. The result reaches the state only while the
 * state is still empty.
 */
package credentials

import app.grok.AnonUserCredential
import app.grok.Empty
import app.grok.Loaded as LoadedCredential
import app.grok.SessionState
import app.grok.UserCredential
import pellevo_v2.GetSubscriptionsResponse
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlin.time.Instant
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import okio.ByteString.Companion.decodeBase64

class AccountCredentialsLoader(private val repository: CredentialsRepository) {
    /**
     * Runs with the repository as receiver, so accountManager(), accountType and state come from
     * it; with no account of that type, loadedCredential is null and an empty state becomes a
     * loaded null.
     */
    suspend fun getCredentials() = with(repository) {
        // Only the first account is read; any others of the same type are ignored.
        val account = accountManager().getAccountsByType(accountType).firstOrNull()

        val loadedCredential = account?.let { account ->
            val accountMessage = "CredentialRepositoryImpl: getCredentials: ${account.type} ${account.name}"
            // Each registered writer whose minimum level is at or below Debug receives the
            // message; every log call here picks its writers with this same filter.
            LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Debug }
                .forEach { writer -> writer.debug(null, accountMessage) }
            val accountManager = accountManager()

            val sessionToken = accountManager.getUserData(account, "token")
            val userId = accountManager.getUserData(account, "userId")
            val challenge = accountManager.getUserData(account, "challenge")

            // A session token takes priority, so when token and user id are both present the
            // account is read as a signed-in user even if a challenge is also stored.
            if (sessionToken != null && userId != null) {
                // A missing timestamp_millis falls back to 0, so expirationTime becomes the epoch
                // start.
                val timestamp = Instant.fromEpochMilliseconds(accountManager.getUserData(account, "timestamp_millis")?.toLong() ?: 0L)
                // An absent or non-numeric birth date gives null rather than failing, because
                // toLongOrNull is used.
                val birthDate = accountManager.getUserData(account, "birthDate")?.toLongOrNull()
                    ?.let { Instant.fromEpochMilliseconds(it) }

                val subscriptions = accountManager.getUserData(account, "subscriptions")?.let { subscriptionString ->
                    try {
                        // Subscriptions are stored as base64 protobuf bytes; text that is not
                        // valid base64 decodes to null and, like a missing key or an IOException
                        // from the decoder, ends in a default GetSubscriptionsResponse().
                        subscriptionString.decodeBase64()?.let { subscriptionBytes ->
                            GetSubscriptionsResponse.ADAPTER.decode(subscriptionBytes)
                        }
                    } catch (e: IOException) {
                        val error = LogEntry(LogRegistry.formatMessage(null, "Failed to decode subscriptions"), e)
                        LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Error }
                            .forEach { writer -> writer.error(null, error, "Failed to decode subscriptions") }
                        null
                    }
                } ?: GetSubscriptionsResponse()

                UserCredential(
                    userId = userId,
                    token = sessionToken,
                    sessionId = accountManager.getUserData(account, "sessionId").also {
                        // The subscriptions log sits inside also, so it runs whether or not
                        // sessionId is present; a missing sessionId then becomes an empty string.
                        val subscriptionsMessage = "CredentialRepositoryImpl: getCredentialsSubscriptions: $subscriptions"
                        LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Debug }
                            .forEach { writer -> writer.debug(null, subscriptionsMessage) }
                    } ?: "",
                    email = accountManager.getUserData(account, "email"),
                    xUserName = accountManager.getUserData(account, "xUserName"),
                    givenName = accountManager.getUserData(account, "givenName"),
                    familyName = accountManager.getUserData(account, "familyName"),
                    expirationTime = timestamp,
                    profileImage = accountManager.getUserData(account, "profileImage"),
                    sessionStatus = accountManager.getUserData(account, "sessionStatus")?.let { SessionState.valueOf(it) }
                        ?: SessionState.Unknown,
                    birthDate = birthDate,

                    subscriptions = subscriptions,
                )
            } else {
                // Without a token, a stored challenge plus user id yield an anonymous credential;
                // a missing signature becomes empty and a missing timestamp becomes epoch 0.
                if (challenge != null && userId != null) {
                    val timestamp = Instant.fromEpochMilliseconds(accountManager.getUserData(account, "timestamp_millis")?.toLong() ?: 0L)
                    val signature = accountManager.getUserData(account, "signature")
                    AnonUserCredential(anonUserId = userId, challenge = challenge, signature = signature ?: "", timestamp = timestamp)
                } else {
                    // An account with neither pairing produces no credential, the same outcome as
                    // having no account.
                    null
                }
            }
        }

        // Only an empty state takes the loaded credential; an already loaded one is kept.
        state.update { state ->
            when (state) {
                is Empty -> LoadedCredential(loadedCredential)
                is LoadedCredential -> state
            }
        }
    }
}
