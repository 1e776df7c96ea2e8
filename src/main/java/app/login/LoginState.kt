package app.login

import androidx.credentials.GetCredentialResponse
import app.nav.model.HistoryViewModel

/**
 * The session cookie storage: the X sign-in's cookie, kept while the browser has the sign-in, for
 * the login screen the redirect opens.
 */
typealias ConnectionState = LoginFormState

/**
 * The client side of one sign-in attempt: which provider runs, its loading flags (the email one
 * stays set while the sign-in page is open, until its link comes back), the arguments the screen
 * was opened with, the X sign-in's session cookie (taken from the session cookie storage) and what
 * the provider answered so far.
 */
data class FeedArgs(
    val provider: String? = null,
    val isGoogleLoading: Boolean = false,
    val isEmailLoading: Boolean = false,
    val sessionCookie: String? = null,
    val args: HistoryViewModel? = null,
    val pendingSessionId: String? = null,
    val credentialResponse: GetCredentialResponse? = null,
)

/** One MFA device as the screen lists it. */
data class EventOutputs(
    val id: String,
    val name: String,
    val lastUsedLabel: String?,
    val isWebAuthn: Boolean,
    val isSelected: Boolean,
    val code: String,
)

typealias MfaDeviceItem = EventOutputs

/** The MFA step: the user's devices, the one picked and the code typed so far. */
data class MfaState(
    val devices: List<MfaDeviceItem>,
    val selectedDevice: MfaDeviceItem?,
    val code: String?,
) {
    /** The device being verified, under the name the MFA buttons read it by. */
    val verifyItem: MfaDeviceItem? get() = selectedDevice
}

/** The sign-in methods an existing account already has, with the token that continues the sign-up. */
data class ExistingLoginMethods(
    val methods: List<String>,
    val oauthDataToken: String,
)

typealias ExistingSignInMethods = ExistingLoginMethods

/** The login screen state. */
data class EmptyLayout(
    val grokClient: FeedArgs,
    val isWaitingForCredential: Boolean,
    val canSkipLogin: Boolean,
    val mfaState: MfaState?,
    val existingLoginMethods: ExistingLoginMethods?,
    val continueWithEmailEnabled: Boolean,
) {
    /** The MFA step under the name the MFA buttons read it by. */
    val current: MfaState? get() = mfaState

    /** What the app bar shows (LoginScreenContent2): its skip action while login can be skipped. */
    val appBarState: Boolean get() = canSkipLogin
}
