/*
 * A suspend block that, when run with a coroutine scope, passes the upgrade view model to the
 * billing disconnection-error handler.
 */
package billing

import app.billing.SuperGroWithUpgradeViewModel
import app.billing.disconnectionErrorContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Once the billing service disconnected: the upgrade screen's disconnection error. */
class ReconnectBilling(
    private val manager: SuperGroWithUpgradeViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        disconnectionErrorContinuation(manager)
    }
}
