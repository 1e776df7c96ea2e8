/*
 * Defines a subscription effect that carries a billing client and payment flow parameters.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams as PaymentParams

data class StartPaymentsRequest(
    val billingClient: BillingClient,
    val params: PaymentParams
) : SubscriptionEffect()
