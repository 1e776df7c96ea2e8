package billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reconnects a manager's billing client once its service disconnected. */
class ReconnectBilling(
    private val manager: BillingManager,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.reconnect()
    }
}
