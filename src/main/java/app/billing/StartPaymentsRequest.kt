package app.billing

import billingapi.BillingClient
import payment.PaymentParams

/**
 * As a data class, equality compares billingClient and params.
 */
data class StartPayments(
    val billingClient: BillingClient,
    val params: PaymentParams
) : SubscriptionEffect()
