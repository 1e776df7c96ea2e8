package X0

/** Who uses the app, as the account-facing features see it: a signed-in user's profile, or no one. */
sealed interface AccountStatus

/** A signed-in (not anonymous) user. */
data class SignedIn(
    val givenName: String?,
    val familyName: String?,
    val userId: String,
    val email: String?,
    val createTime: kotlin.time.Instant?,
    val profileImageUrl: String?,
) : AccountStatus

/** No credential, or an anonymous one. */
data object SignedOut : AccountStatus
