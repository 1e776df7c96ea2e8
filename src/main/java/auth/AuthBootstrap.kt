package auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

/** Asks the system's credential manager for a sign-in credential. */
object AuthBootstrap {
    private var credentialManager: CredentialManager? = null

    /** Creates the credential manager for [context] before the first request. */
    fun prepare(context: Context) {
        if (credentialManager == null) credentialManager = CredentialManager.create(context)
    }

    suspend fun authenticate(context: Context, signInRequest: GetCredentialRequest): GetCredentialResponse =
        (credentialManager ?: CredentialManager.create(context)).getCredential(context, signInRequest)
}
