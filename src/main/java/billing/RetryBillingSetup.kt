package billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a manager's billing setup again after it failed. */
class RetryBillingSetup(
    private val manager: BillingManager,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.retrySetup()
    }
}
