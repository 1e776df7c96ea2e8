package app.grok

import pellevo_v2.GetSubscriptionsResponse
import pellevo_v2.Subscription
import pellevo_v2.SubscriptionStatus
import pellevo_v2.SubscriptionTier
import identity.UserId
import kotlin.time.Instant

/**
 * Initializers run in declaration order. tiers must stay above googleProductId and tierName, whose
 * initializers call findActiveSubscription.
 */
data class UserCredential(
    override val userId: String,
    val sessionId: String,
    val token: String,
    val sessionStatus: SessionState,
    val expirationTime: Instant?,
    val xUserName: String? = null,
    val email: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val birthDate: Instant? = null,
    val profileImage: String? = null,
    val subscriptions: GetSubscriptionsResponse? = null,
) : FeedResult {

    /**
     * Subscription tiers that count as Grok Pro.
     */
    val tiers = setOf(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO)

    /**
     * Computed once at construction. A copy() with a new userId recomputes it.
     */
    override val authState: UserId = UserId(userId)

    override val headers: Map<String, String>
        get() {
            // The same token is sent as both the sso and sso-rw cookies.
            val cookieValue = "sso=$token; sso-rw=$token"
            return mapOf("Cookie" to cookieValue)
        }

    /**
     * Gets the first active subscription in [tiers] that has a Google provider.
     */
    fun findActiveSubscription(subscriptions: GetSubscriptionsResponse?): Subscription? {
        // Returns the first match in list order. Requires a Google provider, unlike hasGrokPro, so
        // some subscriptions count for hasGrokPro but give no googleProductId.
        return subscriptions?.subscriptions?.find { subscription ->
            subscription.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                subscription.tier in tiers &&
                subscription.google != null
        }
    }

    /**
     * Gets the human-readable tier name for a subscription.
     */
    fun getTierName(subscription: Subscription): String? {
        // GROK_PRO is shown as "SuperGrok" and SUPER_GROK_PRO as "SuperGrok Heavy". INVALID yields
        // null, which getTierNames drops.
        return when (subscription.tier) {
            SubscriptionTier.SUBSCRIPTION_TIER_INVALID -> null
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO -> "SuperGrok"
            SubscriptionTier.SUBSCRIPTION_TIER_X_BASIC -> "X Premium Basic"
            SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM -> "X Premium"
            SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS -> "X Premium+"
            SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO -> "SuperGrok Heavy"
        }
    }

    /**
     * Product ID for Google Play subscription.
     */
    val googleProductId: String? = findActiveSubscription(subscriptions)?.google?.product_id

    /**
     * Human-readable tier name of the active paid subscription.
     */
    val tierName: String? = subscriptions?.let { findActiveSubscription(it) }?.let { getTierName(it) }

    /**
     * Returns true if user has a Premium+ subscription.
     */
    fun hasPremiumPlus(): Boolean {
        // Null subscriptions or a null list yields false. Provider is not checked.
        return subscriptions?.subscriptions?.any { subscription ->
            subscription.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                subscription.tier == SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS
        } ?: false
    }

    /**
     * Returns true if user has an active subscription in one of [tiers].
     */
    fun hasGrokPro(): Boolean {
        return subscriptions?.subscriptions?.any { subscription -> subscription.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && subscription.tier in tiers } ?: false
    }

    /**
     * Returns true if user has a SuperGrok Heavy subscription.
     */
    fun hasSuperGrokHeavy(): Boolean = subscriptions?.subscriptions?.any {
        it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && it.tier == SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO
    } ?: false

    /**
     * Returns true if user has any paid tier (Premium+ or Grok Pro).
     */
    fun hasPaidTier(): Boolean = hasPremiumPlus() || hasGrokPro()

    /**
     * Returns all active subscription tier names as a formatted string.
     */
    fun getTierNames(): String? {
        // Returns null when no subscription data is present, not an empty string.
        if (subscriptions == null || subscriptions.subscriptions == null) return null

        val tierNames = subscriptions.subscriptions
            .filter { it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE }
            .mapNotNull { getTierName(it) }
            .joinToString(", ")

        // Returns null when no active subscription has a name, for example only INVALID tiers.
        return tierNames.takeIf { it.isNotBlank() }
    }
}
