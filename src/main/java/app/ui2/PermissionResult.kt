package app.ui2

/**
 * The answer to one permission request, keyed by the requested permission (or by the runtime
 * permission's name when it comes from the launcher).
 */
class PermissionResult(val results: Map<out Any, Boolean>) {
    /** True when every requested permission was granted. */
    fun granted(): Boolean = results.values.all { it }

    /** The same as [granted]. */
    fun isGranted(): Boolean = granted()

    /** The same as [granted]. */
    fun allGranted(): Boolean = granted()
}
