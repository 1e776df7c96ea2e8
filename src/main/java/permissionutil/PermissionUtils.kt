package permissionutil

import permissions.PermissionDenied
import permissions.PermissionStatus

object PermissionUtils {
    /** True when the permission was denied and the system asks to explain it before asking again. */
    fun shouldShowRationale(status: PermissionStatus): Boolean = status is PermissionDenied && status.shouldShowRationale
}
