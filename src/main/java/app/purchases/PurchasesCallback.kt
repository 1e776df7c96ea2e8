package app.purchases

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Kind 18: the answer to a purchases query, handed to the coroutine that awaits [deferred] as a
 * PurchasesResult.
 */
class PurchasesCallback(private val kind: Int) : PurchasesResponseListener {
    lateinit var deferred: CompletableDeferred<PurchasesResult>

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) =
        onPurchasesResult(billingResult, purchases)

    fun onPurchasesResult(billingResult: BillingResult, purchases: List<Purchase>) {
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
}
