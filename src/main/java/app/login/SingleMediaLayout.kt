package app.login

import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialResponse
import kotlinx.coroutines.flow.Flow

/** The login screen's component as its Kotlin callers see it: the contract plus their names for two calls. */
interface SingleMediaLayout : LoginCallbacks {
    fun effects(): Flow<LoginEffect> = getEffects()

    /** The credential manager's answer to a Google sign-in: a response or the failure. */
    fun handleAuthResult(googleIdOption: CredentialOption, response: GetCredentialResponse?, error: Exception?) =
        onCredentialFailure(googleIdOption, response, error)
}

/** Called once the login flow is over (signed in or skipped). */
fun interface ItemListHolder {
    fun onComplete()
}
