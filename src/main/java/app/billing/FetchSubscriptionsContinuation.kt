/*
 * Loads the current user and branches on the credential type. An anonymous credential asks for
 * login and clears the cache. A signed-in credential forwards its subscription list.
 */
package app.billing

import app.grok.AnonUserCredential
import app.grok.FeedResult as UserAuthCredential
import app.grok.UserCredential
import com.google.android.gms.internal.measurement.i2_2

internal suspend fun SuperGrokWithUpgradeComponent.fetchSubscriptionsContinuation() {
    purchaseFlow.getCurrentUser()

    val auth: UserAuthCredential? = i2_2.w(subscriptionRepository)

    // Any other credential type, including null, leaves the function without sending anything.
    if (auth is AnonUserCredential) {
        getBillingInteractor().send(PurchaseLoginRequired)
        callbacks.clearCacheAction.invoke()
        return
    }

    if (auth is UserCredential) {
        val subscriptionResponse = auth.subscriptions
        // Either level may be null, and processSubscriptionStatus then receives null.
        val subscriptionList = subscriptionResponse?.subscriptions
        processSubscriptionStatus(subscriptionList)
        return
    }
}
