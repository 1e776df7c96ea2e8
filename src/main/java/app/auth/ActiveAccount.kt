package app.auth

import app.grok.UserCredential

/**
 * A signed-in account whose session is active (what AccountChecks.statusOf gives for such a
 * credential); its paid tier is read from the credential's subscriptions.
 */
data class ActiveAccount(val credential: UserCredential) {
    /** Premium+ or a Grok Pro tier, as the credential counts it. */
    fun hasPaidTier(): Boolean = credential.hasPaidTier()
}
