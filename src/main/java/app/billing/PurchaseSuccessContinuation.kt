/*
 * Finishes a purchase by marking the state loading and not purchasing, storing each purchase's
 * original JSON, tracking success, sending PurchaseSuccessful and then calling onComplete.
 */
package app.billing

import app.analytics2.AnalyticsEvent
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun purchaseSuccessContinuation(viewModel: SuperGrokWithUpgradeComponent, purchases: List<Purchase>) {
    viewModel.purchaseFlow.getCurrentUser()
    viewModel.stateFlow.updateAndGet { curState ->
        curState.copy(
            isLoading = true,
            isPurchasing = false,
            purchaseTokenList = purchases.map { it.originalJson }
        )
    }
    viewModel.logMessage("Sending success effect")
    viewModel.trackEvent(AnalyticsEvent.SUBSCRIBE_SUCCESS, null)
    viewModel.getBillingInteractor().send(PurchaseSuccessful)

    // onComplete runs last, after the state update and the effect.
    viewModel.callbacks.onComplete()
}
