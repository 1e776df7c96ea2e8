// Stands in for Play Billing's Purchase, its queries and their results (com.android.billingclient,
// Google's Maven only).
package com.android.billingclient.api

class Purchase(val originalJson: String)

/** The result of a purchases query (billing-ktx). */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String): Builder = apply { this.productType = productType }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}
