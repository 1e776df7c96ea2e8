package permissions

/** A runtime permission as the screen sees it: its current status. */
interface PermissionRequest {
    val status: PermissionStatus
}

sealed interface PermissionStatus

/** The permission is granted. */
object PermissionGranted : PermissionStatus

/** The permission is not granted; [shouldShowRationale] asks for an explanation first. */
data class PermissionDenied(val shouldShowRationale: Boolean) : PermissionStatus
