package permissions

import android.Manifest

/** The photo permissions asked for again to change a limited selection (Android 14+). */
object MediaPermissions {
    @JvmField
    val all: List<String> = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
}
