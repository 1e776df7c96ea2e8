package app.login

/** One-off events the login screen reacts to (a toast, a page to open, a permission prompt). */
abstract class LoginEffect

/** Opens [url] in the browser. */
data class ChatViewModel(val url: String) : LoginEffect()

typealias SignInPage = ChatViewModel

typealias GrokConfigSource = OpenGoogleLoginRequest

/** Sign-in failed for a reason the user cannot act on. */
object ConversationDefaultsContinuation : LoginEffect()

typealias LoginFailed = ConversationDefaultsContinuation

/** The server answered without data the sign-in needs. */
object DataMissingState : LoginEffect()

/** The user cancelled the sign-in. */
object CancelledState : LoginEffect()

/** The account asks for MFA but has no device. */
object MfaNoDevicesState : LoginEffect()

typealias NoMfaDevicesFound = MfaNoDevicesState

/** The MFA code was refused. */
object MfaVerificationFailedState : LoginEffect()

/** The MFA devices could not be loaded. */
object MfaLoadDevicesFailedState : LoginEffect()

typealias MfaDevicesLoadFailed = MfaLoadDevicesFailedState

/** Signed in: ask for the notification permission before finishing. */
object NotificationPermissionState : LoginEffect()
