package app.login

import androidx.credentials.GetCredentialResponse
import app.nav.model.HistoryViewModel

/**
 * The pending sign-in state shared with the session cookie storage: the address that is waiting
 * for its sign-in link.
 */
typealias ConnectionState = LoginFormState

/**
 * The client side of one sign-in attempt: which provider runs, its loading flags, the arguments
 * the screen was opened with and what the provider answered so far.
 */
data class FeedArgs(
    val provider: String? = null,
    val isGoogleLoading: Boolean = false,
    val isEmailLoading: Boolean = false,
    val pendingConnection: String? = null,
    val args: HistoryViewModel? = null,
    val pendingSessionId: String? = null,
    val sessionCookie: String? = null,
    val awaitingRedirect: Boolean = false,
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

    /** Whether a sign-in (Google or email) is under way. */
    val isLoading: Boolean get() = grokClient.isGoogleLoading || grokClient.isEmailLoading
}
