package app.permissions

import app.ui2.Permission
import app.ui2.PermissionLauncher
import app.ui2.PermissionRequester
import app.ui2.PermissionResult

/** Asks for [permissions] through this launcher and suspends until the answer arrives. */
suspend fun PermissionLauncher.runWithInterceptors(vararg permissions: Permission): PermissionResult =
    PermissionRequester(this, permissions.asList())()

/** The same request with the launcher passed first (the form Java-style callers use). */
@JvmName("runWithInterceptorsOn")
suspend fun runWithInterceptors(launcher: PermissionLauncher, vararg permissions: Permission): PermissionResult =
    launcher.runWithInterceptors(*permissions)
