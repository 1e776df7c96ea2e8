package app.ui2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.e0_2
import kotlin.coroutines.CoroutineContext
import shared.PendingRequest

class PermissionLauncher(
    activity: FragmentActivity,
    callbacks: PermissionCallbacks,
    val callback: CoroutineContext
) : PermissionCallbacks {
    var pendingRequest: PendingRequest? = null
    /**
     * Results complete whichever request is pending when they arrive; with none pending, they are
     * dropped.
     */
    val permissionLauncher = activity.registerForActivityResult(e0_2(3)) { results ->
        pendingRequest?.host?.complete(PermissionResult(results))
    }
}
