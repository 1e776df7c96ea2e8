/*
 * Fetches subscriptions with a default request that sets no fields.
 */
package app.auth

import pellevo_v2.GetSubscriptionsRequest
import pellevo_v2.SubscriptionsClient

/**
 * Returns the GetSubscriptions call's result directly.
 */
internal suspend fun fetchSubscriptions(
    subscriptions: SubscriptionsClient
) = subscriptions.GetSubscriptions()
    .execute(GetSubscriptionsRequest())
