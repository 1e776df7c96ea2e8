/*
 * Checks the answers UserCredential gives for sets of subscriptions. A helper builds one
 * credential per set and gathers every answer into a single list. Each assertion then compares the
 * whole row at once, so one case covers all seven rules.
 */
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

/** The subscription rules the settings' subscription state and the image feed's paid tier read off the credential. */
class UserCredentialJvmTest {
    /**
     * The row is, in order: hasPaidTier, hasGrokPro, hasPremiumPlus, hasSuperGrokHeavy,
     * googleProductId, tierName and getTierNames.
     */
    private fun rules(vararg subscriptions: Subscription) = UserCredential("u1", "s1", "t1", SessionState.Active, null, subscriptions = GetSubscriptionsResponse(subscriptions.toList()))
        .run { listOf(hasPaidTier(), hasGrokPro(), hasPremiumPlus(), hasSuperGrokHeavy(), googleProductId, tierName, getTierNames()) }

    @Test
    fun onlyActiveSubscriptionsCountAndOnlyGooglePlaysCanBeManaged() {
        val plus = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS, ACTIVE)
        val lapsedPlus = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS, INACTIVE)
        // An active SUPER_GROK_PRO bought on Google Play gives paid, Grok Pro and Heavy, but not
        // Premium+. Its product id "grok.ultra" comes through, and both names read "SuperGrok
        // Heavy".
        assertEquals(listOf(true, true, false, true, "grok.ultra", "SuperGrok Heavy", "SuperGrok Heavy"),
            rules(Subscription(SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO, ACTIVE, google = GoogleSubscription(product_id = "grok.ultra"))))
        // Bought elsewhere: paid, but nothing to manage here.
        assertEquals(listOf(true, true, false, false, null, null, "SuperGrok"),
            rules(Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, ACTIVE, stripe = StripeSubscription()), lapsedPlus))
        // An active Premium+ alone is paid and Premium+ but not Grok Pro. With no store attached,
        // the product id and tierName are null, while getTierNames still names it.
        assertEquals(listOf(true, false, true, false, null, null, "X Premium+"), rules(plus))
        // An inactive Premium+ and an active INVALID tier count for nothing: every flag is false
        // and every name is null.
        assertEquals(listOf(false, false, false, false, null, null, null), rules(lapsedPlus, Subscription(SubscriptionTier.SUBSCRIPTION_TIER_INVALID, ACTIVE)))
    }
}
