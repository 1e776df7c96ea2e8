package billingstate

import pellevo_v2.GetSubscriptionsResponse
import pellevo_v2.SubscriptionStatus
import pellevo_v2.SubscriptionTier

/** The billing screens' view of the user's subscriptions: the last response, the tiers on offer here. */
data class BillingUiState(
    val subscriptionsResponse: GetSubscriptionsResponse? = null,
    val eligibleTiers: Set<SubscriptionTier> = emptySet(),
    val errorMessage: String? = null,
    val lastCheckedAt: Long? = null,
) {
    /** True when an active subscription of an eligible tier is on record. */
    fun isSubscribed(): Boolean = subscriptionsResponse?.subscriptions?.any {
        it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && eligibleTiers.contains(it.tier)
    } == true
}
