package launcher

/** Starts the system prompt for one runtime permission. */
fun interface PermissionLauncher {
    fun launch(permission: String)
}
