package shared

import app.ui2.Permission
import app.ui2.PermissionResult
import kotlinx.coroutines.CompletableDeferred

/** A permission request waiting for its answer: the permissions asked for and the deferred answer. */
class PendingRequest(
    val label: List<Permission>,
    val host: CompletableDeferred<PermissionResult>,
) {
    val job: CompletableDeferred<PermissionResult>
        get() = host
}
