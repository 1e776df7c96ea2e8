package app.nav.model

/**
 * The arguments the login screen is opened with: an OAuth redirect (code and state, or its
 * error), a session cookie handed over by the sign-in page, and the install referrer.
 */
data class HistoryViewModel(
    val oauthCode: String? = null,
    val oauthState: String? = null,
    val error: String? = null,
    val pendingSessionId: String? = null,
    val referrer: String? = null,
)
