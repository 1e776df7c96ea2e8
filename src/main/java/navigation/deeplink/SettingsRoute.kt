package navigation.deeplink

import modes.Mode
import routes.Route

/**
 * The sign-in route opened for [reason] (logging out, or settings asked for by an anonymous user),
 * with the sign-in link's code, state, error and session cookie when a link opened it.
 */
data class SettingsRoute(
    val reason: Mode? = null,
    val code: String? = null,
    val state: String? = null,
    val error: String? = null,
    val sessionCookie: String? = null,
) : Route {
    /** The call form of compiled callers: mask marks the arguments left at their defaults (null). */
    constructor(reason: Mode?, code: String?, state: String?, error: String?, sessionCookie: String?, mask: Int) :
        this(reason, code, state, error, sessionCookie)
}
