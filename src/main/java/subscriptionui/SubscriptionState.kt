package subscriptionui

/** What the subscription screens show of the user's subscription. */
data class SubscriptionState(
    val isSubscribed: Boolean,
    val hasGooglePlaySubscription: Boolean,
    val errorMessage: String?,
    val lastCheckedAt: Long?,
    val isNotSubscribed: Boolean,
)
