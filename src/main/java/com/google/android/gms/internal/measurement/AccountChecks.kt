/*
 * The project's own account checks that the sources call through this merged name: the status of
 * a credential and whether a user is signed in.
 */
package com.google.android.gms.internal.measurement

import app.auth.ActiveAccount
import app.grok.SessionState
import app.grok.UserCredential
import credentials.CredentialsRepository

object AccountChecks {
    /**
     * An ActiveAccount when the credential's session is active; otherwise the session's state
     * (unknown, or still pending activation), which counts as no account.
     */
    @JvmStatic
    fun statusOf(credential: UserCredential): Any =
        if (credential.sessionStatus == SessionState.Active) ActiveAccount(credential) else credential.sessionStatus

    /** Whether a user is signed in (an anonymous credential does not count). */
    @JvmStatic
    fun isSignedIn(account: CredentialsRepository): Boolean = i2_2.B(account)
}
