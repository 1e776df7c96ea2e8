/*
 * Listens to billing effects from the view model's interactor channel and turns each into a toast
 * or a billing launch. Every effect is logged first to loggers at debug level or below. Purchase
 * outcome effects map to string resources. A payment request starts the billing flow on the
 * context, which must be an Activity; a failed launch clears the pending purchase in shared state
 * and sends an error effect.
 */
package app.billing

import ai.x.grok.R
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import logging.LogLevel
import logging.LogRegistry
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EffectCollector(
    private val viewModel: SuperGrokWithUpgradeComponent,
    private val resources: Resources,
    private val context: Context,
) {
    /**
     * Suspends until the channel closes or the caller is cancelled; collectLatest cancels handling
     * of an effect if a newer one arrives first.
     */
    suspend fun collectEffects() {
        viewModel.getBillingInteractor().receiveAsFlow().collectLatest { effect ->
            LogRegistry.loggers.values
                .filter { it.level <= LogLevel.Debug }
                .forEach { it.log(null, "Grok Subscription effect handler: effect $effect") }
            when (effect) {
                PurchaseCancelled,
                PurchaseFailed,
                PurchaseClicked,
                PurchaseSuccessful,
                SuperGrokActiveFound,
                PurchaseLoginRequired -> {
                    // PurchaseClicked has no case of its own, so it falls to the general error
                    // message.
                    val stringId =
                        when (effect) {
                            is PurchaseCancelled -> R.string.purchase_cancelled
                            is PurchaseFailed -> R.string.purchase_failed
                            is PurchaseSuccessful -> R.string.purchase_successful
                            is SuperGrokActiveFound -> R.string.super_grok_active_found
                            is PurchaseLoginRequired -> R.string.purchase_login_required
                            else -> R.string.error_general
                        }
                    val message = resources.getString(stringId)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                is StartPaymentsRequest -> {
                    // The cast throws ClassCastException if the context is not an Activity.
                    val billingResult =
                        effect.billingClient.launchBillingFlow(
                            context as Activity,
                            effect.params,
                        )
                    viewModel.logMessage(
                        "Billing flow launched with response code " +
                            billingResult.responseCode,
                    )
                    // Any nonzero response code is treated as a failed launch.
                    if (billingResult.responseCode != 0) {
                        // The purchase did not start, so drop the pending purchase from the state.
                        viewModel.stateFlow.update { it.copy(pendingPurchase = null) }
                        viewModel.logMessage("Billing flow failed, sending error effect")
                        // Runs on the view model's scope, so cancelling this collectLatest block
                        // does not cancel sending the error.
                        viewModel.coroutineScope.launch { sendErrorEffectContinuation(viewModel) }
                    }
                }
            }
        }
    }
}
