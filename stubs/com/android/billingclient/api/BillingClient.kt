// Stands in for Play Billing's BillingClient and its builder and listeners (com.android.billingclient,
// Google's Maven only). No Play Store is here: the connection succeeds, the store holds no purchases
// and no products (unless a test puts some in [BillingClient.catalog]), and a purchase flow never
// opens, so nothing is ever bought: the user stays unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

open class BillingClient internal constructor(
    @JvmField val listener: PurchasesUpdatedListener,
) {
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {}

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), emptyList())
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val ids = params.productList.map { it.productId }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), catalog.filter { it.productId in ids })
    }

    /** The purchase flow cannot open without a store. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "no Play Store")

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases: PendingPurchasesParams? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = apply { pendingPurchases = params }

        fun build(): BillingClient {
            val listener = listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            if (pendingPurchases == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            return BillingClient(listener)
        }
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
    }

    companion object {
        /** The products the store offers: none, unless a test puts some here. */
        @JvmStatic var catalog: List<ProductDetails> = emptyList()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

class PendingPurchasesParams private constructor() {
    class Builder {
        fun enableOneTimeProducts(): Builder = this
        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}
