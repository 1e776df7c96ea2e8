package app.grok

import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo_v2.GetSubscriptionsResponse
import pellevo_v2.GoogleSubscription
import pellevo_v2.StripeSubscription
import pellevo_v2.Subscription
import pellevo_v2.SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE as ACTIVE
import pellevo_v2.SubscriptionStatus.SUBSCRIPTION_STATUS_INACTIVE as INACTIVE
import pellevo_v2.SubscriptionTier

/** The subscription rules the settings' subscription state and the image feed's paid tier read off the signed-in credential. */
class UserCredentialJvmTest {
    private fun user(vararg subscriptions: Subscription) =
        UserCredential("u1", "s1", "t1", SessionState.Active, null, subscriptions = GetSubscriptionsResponse(subscriptions.toList()))

    private fun UserCredential.rules() = listOf(hasPaidTier(), hasGrokPro(), hasPremiumPlus(), hasSuperGrokHeavy(), googleProductId, tierName, getTierNames())

    @Test
    fun onlyActiveSubscriptionsCountAndOnlyGooglePlaysCanBeManaged() {
        val heavyOnPlay = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO, ACTIVE, google = GoogleSubscription(product_id = "grok.ultra"))
        val proOnStripe = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, ACTIVE, stripe = StripeSubscription())
        val lapsedPlus = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS, INACTIVE)
        val plus = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS, ACTIVE)

        // Bought on Google Play: it can be managed and is named.
        assertEquals(listOf(true, true, false, true, "grok.ultra", "SuperGrok Heavy", "SuperGrok Heavy"), user(heavyOnPlay).rules())
        // Bought elsewhere: paid, but nothing to manage here and no name for the managed plan.
        assertEquals(listOf(true, true, false, false, null, null, "SuperGrok"), user(proOnStripe, lapsedPlus).rules())
        // X Premium+ alone is a paid tier, not SuperGrok; a lapsed one counts for nothing.
        assertEquals(listOf(true, false, true, false, null, null, "X Premium+"), user(plus).rules())
        assertEquals(listOf(false, false, false, false, null, null, null), user(lapsedPlus, Subscription(SubscriptionTier.SUBSCRIPTION_TIER_INVALID, ACTIVE)).rules())
        // Without subscription data nothing counts.
        assertEquals(listOf(false, false, false, false, null, null, null), UserCredential("u1", "s1", "t1", SessionState.Active, null).rules())
    }
}
