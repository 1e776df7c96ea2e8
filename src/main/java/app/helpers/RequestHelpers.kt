package app.helpers

import app.permissions.runWithInterceptors
import app.ui2.Permission
import app.ui2.PermissionLauncher
import app.ui2.PermissionResult

/** The permission request in the form the image feed's permission job calls it. */
object RequestHelpers {
    /** Asks for [permissions] through [launcher] and suspends until the answer arrives. */
    suspend fun runWithInterceptors(launcher: PermissionLauncher, permissions: Array<Permission>): PermissionResult =
        launcher.runWithInterceptors(*permissions)
}
