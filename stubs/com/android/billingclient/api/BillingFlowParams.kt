// Stands in for Play Billing's BillingFlowParams and its builders (com.android.billingclient,
// Google's Maven only): the parameters of a purchase flow, carried by a purchase request.
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
    val subscriptionUpdateParams: SubscriptionUpdateParams?,
) {
    class Builder {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        private var obfuscatedAccountId: String? = null
        private var subscriptionUpdateParams: SubscriptionUpdateParams? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { productDetailsParamsList = list }
        fun setObfuscatedAccountId(id: String): Builder = apply { obfuscatedAccountId = id }
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams): Builder = apply { subscriptionUpdateParams = params }

        fun build(): BillingFlowParams {
            require(productDetailsParamsList.isNotEmpty()) { "Details of the products must be provided." }
            return BillingFlowParams(productDetailsParamsList, obfuscatedAccountId, subscriptionUpdateParams)
        }
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }
            fun build(): ProductDetailsParams = ProductDetailsParams(
                productDetails ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams."),
                offerToken,
            )
        }

        companion object {
            @JvmStatic fun newBuilder(): Builder = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val replacementMode: Int) {
        class Builder {
            private var oldPurchaseToken: String? = null
            private var replacementMode = 0
            fun setOldPurchaseToken(token: String): Builder = apply { oldPurchaseToken = token }
            fun setSubscriptionReplacementMode(mode: Int): Builder = apply { replacementMode = mode }
            /**
             * Builds even when no old purchase token was set; the library's builder throws
             * IllegalArgumentException when neither an old purchase token nor an original external
             * transaction id was given.
             */
            fun build(): SubscriptionUpdateParams = SubscriptionUpdateParams(oldPurchaseToken, replacementMode)
        }

        companion object {
            @JvmStatic fun newBuilder(): Builder = Builder()
        }
    }

    override fun toString(): String =
        "BillingFlowParams(products=${productDetailsParamsList.map { it.productDetails.productId }}, update=${subscriptionUpdateParams?.oldPurchaseToken})"

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}
