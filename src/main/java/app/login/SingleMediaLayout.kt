package app.login

import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialResponse
import app.auth.LoginMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The login screen's component: its state, its effects and one handler per user action. */
interface SingleMediaLayout {
    fun getState(): StateFlow<EmptyLayout>

    fun getEffects(): Flow<LoginEffect>

    fun onSkip()

    fun onLoginMethodSelected(method: LoginMethod)

    fun dismissExistingLoginMethods()

    fun onCreateAccountTapped()

    fun onGoogleLoginTapped()

    fun onNativeLoginTapped()

    fun onEmailLoginTapped()

    fun onCredentialFailure(credentialOption: CredentialOption, response: GetCredentialResponse?, error: Exception?)

    fun onNotificationPermissionResult(granted: Boolean)

    fun onMfaDeviceSelected(device: MfaDeviceItem)

    fun clearMfaError()

    fun confirmMfaDevices()

    fun onMfaCodeChanged(code: String)

    fun resetState()
}

/** Called once the login flow is over (signed in or skipped). */
fun interface ItemListHolder {
    fun onComplete()
}
