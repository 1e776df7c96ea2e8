/*
 * Holds the user's subscription flags, plus an optional product id and display name.
 */
package app.settings2

data class SubscriptionStatus(
    val hasSuperGrokOrPremiumPlus: Boolean,
    val canManageSuperGrok: Boolean,
    val isUpgradeEligible: Boolean,
    val subscriptionProductId: String?,
    val subscriptionName: String?
)
