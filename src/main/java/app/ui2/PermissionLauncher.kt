/*
 * Holds the multiple-permission result launcher and the currently open request; each result from
 * the launcher completes that request's deferred.
 */
package app.ui2

import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import kotlin.coroutines.CoroutineContext
import shared.PendingRequest

class PermissionLauncher(
    activity: FragmentActivity,
    callbacks: PermissionCallbacks,
    val callback: CoroutineContext
) : PermissionCallbacks {
    var pendingRequest: PendingRequest? = null
    /**
     * Registration throws if it happens after the activity is started, so this object must be
     * created early.
     */
    val permissionLauncher = activity.registerForActivityResult(RequestMultiplePermissions()) { results ->
        pendingRequest?.host?.complete(PermissionResult(results))
    }
}
