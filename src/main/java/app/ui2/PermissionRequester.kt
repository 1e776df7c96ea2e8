/*
 * Runs one runtime-permission request through a PermissionLauncher. It first answers any open
 * request, then maps app-level permissions to the Android permissions the current SDK level needs.
 * It then either completes at once or launches the system dialog and suspends until the launcher
 * callback completes the deferred. Only one request is tracked at a time, through
 * host.pendingRequest.
 */
package app.ui2

import android.os.Build
import kotlinx.coroutines.CompletableDeferred
import shared.PendingRequest

class PermissionRequester(
    private val host: PermissionLauncher,
    private val permissions: List<Permission>
) {
    suspend operator fun invoke(): PermissionResult {
        // An earlier request that is still open is answered as denied.
        host.pendingRequest?.let {
            // Every permission of the superseded request maps to false.
            val result = it.label.associateWith { false }
            it.host.complete(PermissionResult(result))
        }

        val deferred = CompletableDeferred<PermissionResult>()
        val request = PendingRequest(permissions, deferred)
        // This is stored before launching so the launcher callback can reach this request's
        // deferred.
        host.pendingRequest = request

        val androidPermissions = buildList {
            permissions.forEach { permission ->
                val value = when (permission) {
                    // Below API 33, STORAGE maps to READ_EXTERNAL_STORAGE; from API 33 on it maps
                    // to null and is not requested.
                    Permission.STORAGE -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    } else null

                    Permission.STORAGE_WRITE -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    } else null

                    Permission.NOTIFICATIONS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        android.Manifest.permission.POST_NOTIFICATIONS
                    } else null

                    Permission.LOCATION -> android.Manifest.permission.ACCESS_COARSE_LOCATION
                    Permission.PHOTOS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    } else null

                    Permission.VIDEOS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    } else null

                    Permission.CONTACTS -> android.Manifest.permission.READ_CONTACTS
                    Permission.CAMERA -> android.Manifest.permission.CAMERA
                    Permission.MICROPHONE -> android.Manifest.permission.RECORD_AUDIO
                }

                if (value != null) add(value)
            }
        }

        if (androidPermissions.isEmpty()) {
            // Nothing needs a runtime grant on this SDK level, so everything counts as granted.
            val result = permissions.associateWith { true }
            val pending = host.pendingRequest
            host.pendingRequest = null
            pending?.job?.complete(PermissionResult(result))
        } else {
            host.permissionLauncher.launch(androidPermissions.toTypedArray())
        }

        try {
            return deferred.await()
        } finally {
            // The field is cleared only if it still holds this request; a newer call may already
            // have replaced it, and clearing that one would leave its result with no receiver.
            if (host.pendingRequest == request) {
                host.pendingRequest = null
            }
        }
    }
}
