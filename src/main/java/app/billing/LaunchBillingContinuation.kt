package app.billing

import app.analytics2.AnalyticsEvent
import android.text.TextUtils
import billing.BillingFlowBuilder
import billing.OldSkuInfo
import billing.ProductDetailsParams
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.v_2
import flowparams.PaymentParams
import pellevo_v2.GetGoogleObfuscatedIdResponse
import grpc.executeGrpcCall
import lambdas.BillingBuilderAction
import lists.singleItemList
import productparams.ProductDetailsHolder
import app.result.ApiResultError
import app.result.ApiResultSuccess
import updateparams.ExtraParams
import util.applyIfNotNull

internal suspend fun SuperGrokWithUpgradeComponent.launchBillingContinuation(
    currentOffer: Offer,
) {
    logMessage("Starting gRPC call for obfuscated account ID")
    val subscriptionsClient = stateFactory.subscriptionsClient.value
    val result = executeGrpcCall(subscriptionsClient, upgradeLauncher, eventLogger, "get_google_obfuscated_id") { client ->
        client.getGoogleObfuscatedIdContinuation()
    }

    if (result is ApiResultError) {
        val errorMessage = "GetGoogleObfuscatedId failed with message: " + result.message
        trackEvent(
            AnalyticsEvent.SUBSCRIBE_ERROR,
            mapOf("debug_message" to errorMessage)
        )
        getBillingInteractor().emit(ObfuscatedIdFailed)
        logMessage("Failed - gRPC call for obfuscated account ID: ${result.message}")
        return
    }

    // Any result that is not an error is taken as success, and the cast throws otherwise.
    val successResult = result as ApiResultSuccess
    logMessage("Success - gRPC call for obfuscated account ID ${successResult.data}")
    val obfuscatedIdResponse = successResult.data as GetGoogleObfuscatedIdResponse

    processSubscriptionStatus(obfuscatedIdResponse.existing_active_subscriptions?.subscriptions)

    val obfuscatedId = obfuscatedIdResponse.obfuscated_id

    val productDetailsHolder = ProductDetailsHolder(1)
    // Throws if productsById has no entry for the offer key, so products must be loaded before
    // launching.
    val currentProduct = productsById[currentOffer.key]!!
    productDetailsHolder.productDetails = currentProduct
    // This default offer token never survives. currentOffer.token either overwrites it or throws
    // below.
    if (currentProduct.defaultOfferDetails() != null) {
        currentProduct.defaultOfferDetails()!!.offerToken?.let {
            productDetailsHolder.offerToken = it
        }
    }
    // TextUtils.isEmpty treats null as empty, so a null or empty offer token always throws.
    currentOffer.token.let { token ->
        if (TextUtils.isEmpty(token)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        productDetailsHolder.offerToken = token
    }
    if (productDetailsHolder.productDetails == null) {
        throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
    }

    val productDetailsParams = ProductDetailsParams(productDetailsHolder)

    val existingSuperGrokSub = subscriptionState.value.googleProvider
    var oldSkuInfo: OldSkuInfo? = null

    // An existing Google subscription passes its purchase token in OldSkuInfo with mode 5.
    existingSuperGrokSub?.purchase_token?.let { token ->
        logMessage("Using existing Google subscription token")
        val hasOldPurchaseInfo = !(TextUtils.isEmpty(token) && TextUtils.isEmpty(null))
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchaseInfo && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!hasOldPurchaseInfo && noExternalTransactionId) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        val info = OldSkuInfo()
        info.purchaseToken = token
        info.mode = 5
        oldSkuInfo = info
    }

    val flowBuilder = BillingFlowBuilder()
    val extraParams = ExtraParams()
    // allowMissingOldPurchase keeps the check below from throwing when no old purchase token is
    // set.
    extraParams.mode = 0
    extraParams.allowMissingOldPurchase = true
    flowBuilder.extraParams = extraParams

    flowBuilder.productDetailsParamsList = ArrayList(singleItemList(productDetailsParams))

    // The builder returned here is the one used from now on.
    val updatedBuilder = flowBuilder.applyIfNotNull(oldSkuInfo, BillingBuilderAction(3))
    updatedBuilder.obfuscatedAccountId = obfuscatedId

    updatedBuilder.run {
        val details = productDetailsParamsList
        // At least one product and no null entries are required. Either failure throws.
        val hasDetails = details != null && !details.isEmpty()
        if (!hasDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        productDetailsParamsList?.let { list ->
            for (params in list) {
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
        }

        val paymentParams = PaymentParams()
        // True only when the first product's extraInfo is non-empty.
        paymentParams.hasExtraDetails =
            hasDetails && !productDetailsParamsList!!.get(0).productDetails.extraInfo().isEmpty()
        paymentParams.obfuscatedAccountId = obfuscatedAccountId

        val old = extraParams
        val hasOldPurchaseInfo = !TextUtils.isEmpty(old.purchaseToken as String?) || !TextUtils.isEmpty(null)
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchaseInfo && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!old.allowMissingOldPurchase && !hasOldPurchaseInfo && noExternalTransactionId) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        val info = OldSkuInfo()
        info.purchaseToken = old.purchaseToken as String?
        info.mode = old.mode
        paymentParams.updateInfo = info

        paymentParams.extras = ArrayList()

        val currentDetails = productDetailsParamsList
        paymentParams.productDetailsParamsList = if (currentDetails != null) {
            r_2.p(currentDetails)
        } else {
            r_2.Y
            v_2.w0
        }

        logMessage("Launching billing flow with params $paymentParams")

        // The flow is not launched here. Only a StartPaymentsRequest carrying billingClient is
        // emitted.
        getBillingInteractor().emit(
            StartPaymentsRequest(
                billingClient,
                paymentParams
            )
        )
    }
}
