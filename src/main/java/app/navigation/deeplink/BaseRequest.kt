package app.navigation.deeplink

import kotlinx.serialization.Serializable

/** Why the user is sent to sign in (kept with an error so the login screen can say why). */
@Serializable
sealed class BaseRequest {
    /** The signed-out rate limit was reached. */
    @Serializable
    data object RateLimit : BaseRequest()
}
