/*
 * Persists a credential as the one account of the repository's account type and sets the
 * repository state to it. The state is written first. Then every existing account of that type is
 * removed, and a new account is added whose name and user data depend on the credential kind: an
 * anonymous credential gets four user data keys, while a user credential is written through
 * storeUserData. A null credential leaves no account. A failed add is only logged, and a
 * SecurityException is logged at info level before the state is set again.
 */
package credentials

import android.accounts.Account
import app.grok.AnonUserCredential
import app.grok.FeedResult
import app.grok.Loaded as LoadedCredential
import app.grok.UserCredential
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry

class AccountCredentialsStorer(private val repository: CredentialsRepository, private val credential: FeedResult?) {
    /**
     * Returns null for a null credential and Unit otherwise; the state is replaced
     * unconditionally, unlike the loader, which only fills an empty state.
     */
    suspend fun storeCredential(): Unit? = with(repository) {
        state.value = LoadedCredential(credential)
        val accountManager = accountManager()

        // Old accounts are removed before adding, so a failed add leaves no stored account while
        // the state still holds the new credential.
        accountManager.getAccountsByType(accountType).forEach { account ->
            accountManager.removeAccountExplicitly(account)
        }

        when (credential) {
            null -> null
            is AnonUserCredential -> {
                val account = Account(anonAccountName.value, accountType)
                try {
                    // addAccountExplicitly returns false when the account cannot be added, for
                    // instance when one with the same name and type exists; user data is written
                    // only after a successful add.
                    val added = accountManager.addAccountExplicitly(account, null, null)
                    if (!added) {
                        val error = LogEntry(LogRegistry.formatMessage("Failed to add anon account", null), null)
                        LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Error }
                            .forEach { writer -> writer.error("Failed to add anon account", error, null) }
                    } else {
                        // These keys match what the loader reads to rebuild an AnonUserCredential,
                        // with the timestamp kept as epoch milliseconds in text.
                        accountManager.setUserData(account, "userId", credential.userId)
                        accountManager.setUserData(account, "challenge", credential.challenge)
                        accountManager.setUserData(account, "signature", credential.signature)
                        accountManager.setUserData(account, "timestamp_millis", credential.timestamp.toEpochMilliseconds().toString())

                        val message = "CredentialRepositoryImpl: storeCredential: ${account.type} ${account.name}"
                        LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Debug }
                            .forEach { writer -> writer.debug(null, message) }
                    }
                } catch (e: SecurityException) {
                    LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Info }
                        .forEach { writer -> writer.info(null, "Failed to add anon account due to security exception", e) }
                    // A security failure here clears the state to a loaded null, dropping the
                    // anonymous credential set at the start.
                    state.value = LoadedCredential(null)
                }
            }

            is UserCredential -> {
                // Account name: email, else "@" + X user name, else the full name, else the app name.
                val email = credential.email?.takeIf { it.isNotEmpty() }
                val xUserName = credential.xUserName?.takeIf { it.isNotEmpty() }?.let { "@$it" }
                // Missing name parts become empty, so this is never null and always contains the
                // joining space.
                val userName = credential.givenName.orEmpty() + " " + credential.familyName.orEmpty()
                // Example: email "" and X user name "jo" give "@jo". With no email or X name,
                // given name "Ann" and no family name give "Ann ", trimmed to "Ann". With none of
                // them, a lone space trims to empty and the fallback is used.
                val accountName = (email ?: xUserName ?: userName).trim().takeIf { it.isNotEmpty() } ?: "Grok"

                val account = Account(accountName, accountType)
                try {
                    val added = accountManager.addAccountExplicitly(account, null, null)
                    if (!added) {
                        val error = LogEntry(LogRegistry.formatMessage("Failed to add user account", null), null)
                        LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Error }
                            .forEach { writer -> writer.error("Failed to add user account", error, null) }
                    } else {
                        storeUserData(account, credential)

                        val message = "CredentialRepositoryImpl: storeCredential: ${account.type} ${account.name}"
                        LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Debug }
                            .forEach { writer -> writer.debug(null, message) }
                    }
                } catch (e: SecurityException) {
                    LogRegistry.loggers.values.filter { writer -> writer.minLevel <= LogLevel.Info }
                        .forEach { writer -> writer.info(null, "Failed to add user account due to security exception", e) }
                    // Unlike the anonymous branch, a security failure here keeps the user
                    // credential in the state.
                    state.value = LoadedCredential(credential)
                }
            }
        }
    }
}
