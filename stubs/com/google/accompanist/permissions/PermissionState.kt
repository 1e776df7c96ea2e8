// Stands in for com.google.accompanist:accompanist-permissions (an Android-only library, not usable
// here): a permission's state and status and the rationale flag, with the members the code calls.
package com.google.accompanist.permissions

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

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

/** The state of [permission] as the platform holds it (no rationale is ever asked for here). */
@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(permission: String): PermissionState {
    val context = LocalContext.current
    return remember(permission, context) {
        object : PermissionState {
            override val status: PermissionStatus
                get() = if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
                else PermissionStatus.Denied(false)
        }
    }
}
