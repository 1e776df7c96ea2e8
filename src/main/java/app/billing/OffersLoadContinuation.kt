/*
 * Queries Play Billing for two subscription products, turns every subscription offer into an
 * Offer, narrows them by the remote-config offer list and publishes them to stateFlow. It then
 * picks a default monthly plan from the source argument, builds the two display offers around it
 * and calls restorePurchases last. Product details are stored in viewModel.attributes under the
 * same key each Offer carries.
 */
package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun offersLoadContinuation(viewModel: SuperGrokWithUpgradeComponent) {
    viewModel.logMessage("Querying product details")
    val productList = listOf(
        QueryProductDetailsParams.Product.newBuilder().setProductId("grok.pro").setProductType("subs").build(),
        QueryProductDetailsParams.Product.newBuilder().setProductId("grok.ultra").setProductType("subs").build()
    )

    val queryProductDetailsResult = viewModel.billingClient.queryProductDetails(
        QueryProductDetailsParams.newBuilder().setProductList(productList).build()
    )
    val productDetailsList = queryProductDetailsResult.productDetailsList
    // A null or empty list sends ConversationDefaultsContinuation and returns before any state,
    // selection or restore work.
    val loadedProductDetails = if (productDetailsList.isNullOrEmpty()) {
        viewModel.logMessage("No product details found")
        viewModel.getBillingInteractor().send(ConversationDefaultsContinuation)
        return
    } else {
        viewModel.logMessage("Found ${productDetailsList?.size} product details")
        productDetailsList ?: emptyList()
    }

    val loadedOffers = loadedProductDetails.flatMap { productDetails ->
        productDetails.subscriptionOfferDetails
            ?.map { offerDetails ->
                val offerToken = offerDetails.offerToken
                val tags = offerDetails.offerTags
                val id = offerDetails.offerId
                viewModel.logMessage("Loaded offerToken: $offerToken tags: $tags, id: $id")

                val phases = offerDetails.pricingPhases.pricingPhaseList
                // The key joins token and product id, e.g. token "t1" with grok.pro gives
                // "t1grok.pro".
                val uniqueOfferId = offerToken + productDetails.productId
                viewModel.attributes[uniqueOfferId] = productDetails
                // The trial period comes from the first zero-priced phase, or is null if there is
                // none; price and period come from the last phase.
                Offer(
                    key = uniqueOfferId,
                    id = id,
                    token = offerToken,
                    title = productDetails.name,
                    trialPeriod = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod,
                    price = phases.last().formattedPrice,
                    period = phases.last().billingPeriod,
                    tags = tags,
                    productId = productDetails.productId
                )
            } ?: listOf()
    }

    // Keep only the offers listed in the remote config
    val eligibleOfferIds = viewModel.eventSource.getSuperGrokOffers().offers
    viewModel.logMessage("Eligible offers remote config: ${eligibleOfferIds.joinToString { it.id }}")
    // If no id matches the remote config, only offers with a null id are kept. For example, config
    // ids [a] against loaded ids [null, b] keep just the null-id offer.
    val filteredOffers = loadedOffers
        .filter { eligibleOfferIds.map { it.id }.contains(it.id) }
        .ifEmpty {
            // Fallback to base plans only
            loadedOffers.filter { it.id == null }
        }
    viewModel.logMessage("Filtered offers to show: ${filteredOffers.joinToString { it.key }}")

    viewModel.stateFlow.updateAndGet { state ->
        state.copy(loadedOffers = filteredOffers)
    }

    val supergrokUpgradePlanOfferDetails =
        filteredOffers.firstOrNull { it.productId == "grok.pro" && it.isMonthly }
    val supergrokHeavyUpgradePlanOfferDetails =
        filteredOffers.firstOrNull { it.productId == "grok.ultra" && it.isMonthly }

    // Order matters because a source containing "require_supergrokpro" also contains
    // "require_supergrok". The pro branch prefers grok.ultra, then grok.pro. The second branch
    // takes only grok.pro, and others prefer grok.pro; an empty string means no plan.
    val defaultPlan = when {
        viewModel.args.source.contains("require_supergrokpro") -> {
            supergrokHeavyUpgradePlanOfferDetails?.key ?: supergrokUpgradePlanOfferDetails?.key ?: ""
        }
        viewModel.args.source.contains("require_supergrok") -> {
            supergrokUpgradePlanOfferDetails?.key ?: ""
        }
        else -> supergrokUpgradePlanOfferDetails?.key ?: supergrokHeavyUpgradePlanOfferDetails?.key ?: ""
    }
    viewModel.logMessage("Default selection by ${viewModel.args.source} determined: $defaultPlan")
    viewModel.stateFlow.updateAndGet { state ->
        state.copy(selectedPlanId = defaultPlan)
    }

    // Convert loaded offers and selected plan to DisplayOffers
    viewModel.stateFlow.updateAndGet { state ->
        state.copy(
            supergrokOffer = supergrokUpgradePlanOfferDetails?.let {
                // A DisplayOffer is marked selected only when its key equals the default, and the
                // two keys differ by product id.
                DisplayOffer(it.title, it, false, it.key == defaultPlan, null)
            },
            supergrokHeavyOffer = supergrokHeavyUpgradePlanOfferDetails?.let {
                DisplayOffer(it.title, it, false, it.key == defaultPlan, null)
            },
            selectedPlanId = defaultPlan,
            isPurchasing = false
        )
    }

    // restorePurchases runs only after the offers and selection are in state.
    viewModel.restorePurchases()
    viewModel.logMessage("Updated state with loaded offers: ${viewModel.stateFlow.value.loadedOffers}")
    viewModel.logMessage("SuperGrok: ${viewModel.stateFlow.value.supergrokOffer}")
    viewModel.logMessage("SuperGrok Heavy: ${viewModel.stateFlow.value.supergrokHeavyOffer}")
}
