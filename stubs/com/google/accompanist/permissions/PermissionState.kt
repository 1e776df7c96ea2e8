// Stands in for com.google.accompanist:accompanist-permissions (an Android-only library, not usable
// here): a permission's state and status and the rationale flag, with the members the code calls.
package com.google.accompanist.permissions

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalPermissionsApi

@ExperimentalPermissionsApi
interface PermissionState {
    val status: PermissionStatus
}

@ExperimentalPermissionsApi
sealed interface PermissionStatus {
    data object Granted : PermissionStatus

    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

@ExperimentalPermissionsApi
val PermissionStatus.shouldShowRationale: Boolean
    get() = when (this) {
        PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> shouldShowRationale
    }
