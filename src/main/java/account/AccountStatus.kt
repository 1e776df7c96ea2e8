package account

import com.google.android.gms.internal.measurement.AccountChecks
import credentials.CredentialsRepository

/** The signed-in account as the conversation page asks after it: the credentials repository. */
typealias AccountStatus = CredentialsRepository

/** Whether a user is signed in (an anonymous credential does not count). */
fun AccountStatus.isSignedIn(): Boolean = AccountChecks.isSignedIn(this)
