package app.billing

import pellevo_v2.GetGoogleObfuscatedIdRequest
import pellevo_v2.SubscriptionsClient

/**
 * Sends an empty request. The result is returned untyped, and callers cast it to the response
 * type.
 */
internal suspend fun SubscriptionsClient.getGoogleObfuscatedIdContinuation(): Any? {
    return GetGoogleObfuscatedId().execute(GetGoogleObfuscatedIdRequest())
}
