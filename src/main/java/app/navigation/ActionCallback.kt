package app.navigation

import app.core.MfaVerificationFailedState

/** The task view's link to the overlay that opened it: [onClose] dismisses the view, [onOpen] opens a result. */
class ActionCallback(
    val onClose: () -> Unit,
    val onOpen: (Any?) -> Any?,
    callbacks: Any?,
) : MfaVerificationFailedState(callbacks)
