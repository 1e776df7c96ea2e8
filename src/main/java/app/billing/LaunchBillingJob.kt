package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The purchase of [offer]: the account id, then the store's purchase flow request. */
class LaunchBillingContinuation(
    private val component: SuperGrokWithUpgradeComponent,
    private val offer: Offer,
    private val completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.launchBillingContinuation(offer)
    }
}
