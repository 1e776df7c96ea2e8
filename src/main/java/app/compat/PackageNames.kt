package app.compat

import android.content.Context

/** Package names a context acts under. */
object PackageNames {
    /** The package name app-ops are checked against. */
    @JvmStatic
    fun opPackageName(context: Context): String = context.opPackageName
}
