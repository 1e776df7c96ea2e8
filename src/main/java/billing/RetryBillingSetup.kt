package billing

import app.billing.SuperGroWithUpgradeViewModel
import app.billing.setupFailedContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Once the billing setup finished with an error: the upgrade screen's setup error. */
class RetryBillingSetup(
    private val manager: SuperGroWithUpgradeViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setupFailedContinuation(manager)
    }
}
