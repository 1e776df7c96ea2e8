package app.billing

import app.analytics2.AnalyticsEvent
import android.text.TextUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import pellevo_v2.GetGoogleObfuscatedIdResponse
import app.adapter.ApiCallHelper.call as executeGrpcCall
import app.result.ApiResultError
import app.result.ApiResultSuccess

internal suspend fun SuperGrokWithUpgradeComponent.launchBillingContinuation(
    currentOffer: Offer,
) {
    logMessage("Starting gRPC call for obfuscated account ID")
    val subscriptionsClient = stateFactory.subscriptionsClient.value
    // The helper wraps the call and returns either ApiResultError or ApiResultSuccess, which the
    // next branch relies on.
    val result = executeGrpcCall(subscriptionsClient, upgradeLauncher, eventLogger, "get_google_obfuscated_id") { client ->
        client.getGoogleObfuscatedIdContinuation()
    }

    if (result is ApiResultError) {
        val errorMessage = "GetGoogleObfuscatedId failed with message: " + result.message
        trackEvent(
            AnalyticsEvent.SUBSCRIBE_ERROR,
            mapOf("debug_message" to errorMessage)
        )
        getBillingInteractor().send(ObfuscatedIdFailed)
        logMessage("Failed - gRPC call for obfuscated account ID: ${result.message}")
        return
    }

    val successResult = result as ApiResultSuccess
    logMessage("Success - gRPC call for obfuscated account ID ${successResult.data}")
    val obfuscatedIdResponse = successResult.data as GetGoogleObfuscatedIdResponse

    // Subscription status is refreshed from the response before the flow is built, even when no
    // active subscriptions are returned.
    processSubscriptionStatus(obfuscatedIdResponse.existing_active_subscriptions?.subscriptions)

    val obfuscatedId = obfuscatedIdResponse.obfuscated_id

    val productDetailsHolder = BillingFlowParams.ProductDetailsParams.newBuilder()
    // This throws if no ProductDetails is stored in attributes under the offer's key.
    val currentProduct = attributes[currentOffer.key]!! as ProductDetails
    productDetailsHolder.setProductDetails(currentProduct)
    // An empty or null offer token throws IllegalArgumentException before any flow is built.
    currentOffer.token.let { token ->
        if (TextUtils.isEmpty(token)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        productDetailsHolder.setOfferToken(token)
    }

    val productDetailsParams = productDetailsHolder.build()

    val existingSuperGrokSub = stateFlow.value.googleSubscription
    var oldSkuInfo: BillingFlowParams.SubscriptionUpdateParams.Builder? = null

    existingSuperGrokSub?.purchase_token?.let { token ->
        logMessage("Using existing Google subscription token")
        // Both checks pass null as their second value, so for token "abc" hasOldPurchaseInfo is
        // true, neither throw fires, and update params are built. An empty token raises the "must
        // be provided" exception.
        val hasOldPurchaseInfo = !(TextUtils.isEmpty(token) && TextUtils.isEmpty(null))
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchaseInfo && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!hasOldPurchaseInfo && noExternalTransactionId) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        val info = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
        info.setOldPurchaseToken(token)
        info.setSubscriptionReplacementMode(5)
        oldSkuInfo = info
    }

    val flowBuilder = BillingFlowParams.newBuilder()

    flowBuilder.setProductDetailsParamsList(listOf(productDetailsParams))

    // Update params are attached only when an existing purchase token was found, so a first-time
    // purchase carries only the product and account ID.
    val updatedBuilder = flowBuilder.apply { oldSkuInfo?.let { setSubscriptionUpdateParams(it.build()) } }
    updatedBuilder.setObfuscatedAccountId(obfuscatedId)

    updatedBuilder.run {
        val paymentParams = build()

        logMessage("Launching billing flow with params $paymentParams")

        // The interactor receives the billingClient together with the params, so this function
        // builds the request and hands the launch to the interactor.
        getBillingInteractor().send(
            StartPaymentsRequest(
                billingClient,
                paymentParams
            )
        )
    }
}
