package app.permission

import android.Manifest
import android.os.Build

/** The permissions that give access to the device's photos below API 34 (all must be granted). */
object LocalPermissions {
    @JvmField
    val granted: List<String> =
        if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
