// Stands in for Play Billing's Purchase, its queries and their results (com.android.billingclient,
// Google's Maven only).
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    val purchaseToken: String get() = JSONObject(originalJson).let { it.optString("token", it.optString("purchaseToken")) }
}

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
