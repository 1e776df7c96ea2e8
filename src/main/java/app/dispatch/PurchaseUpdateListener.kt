package app.dispatch

import app.billing.SuperGrokWithUpgradeComponent
import app.billing.awaitPurchaseContinuation
import app.billing.cancelEffectContinuation
import app.billing.errorEffectContinuation
import app.billing.purchaseSuccessContinuation
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

/**
 * Kind 5: the upgrade screen's purchase updates. Bought: the success continuation; none bought:
 * the purchase failed; cancelled by the user: the cancel effect; any other code: the error effect.
 * Each runs in the component's scope.
 */
class PurchaseUpdateListener(private val kind: Int, private val receiver: Any?) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val component = receiver as SuperGrokWithUpgradeComponent
        component.coroutineScope.launch {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK ->
                    if (purchases.isNullOrEmpty()) component.awaitPurchaseContinuation()
                    else purchaseSuccessContinuation(component, purchases)
                BillingClient.BillingResponseCode.USER_CANCELED -> cancelEffectContinuation(component)
                else -> errorEffectContinuation(component, billingResult)
            }
        }
    }
}
