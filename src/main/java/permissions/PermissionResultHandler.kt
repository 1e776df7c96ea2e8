package permissions

/** Receives whether a permission was granted. */
fun interface PermissionResultHandler {
    fun onResult(granted: Boolean)
}
