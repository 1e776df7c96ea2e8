package app.core

/**
 * The task view's link to the screen that opened it: [callbacks] is what that screen does for the
 * view (close it, open a result's conversation).
 */
open class MfaVerificationFailedState(val callbacks: Any?)
