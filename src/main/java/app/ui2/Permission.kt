package app.ui2

/** A permission the app asks for; PermissionRequester maps each to the runtime permission of the SDK level. */
enum class Permission {
    STORAGE,
    STORAGE_WRITE,
    NOTIFICATIONS,
    LOCATION,
    PHOTOS,
    VIDEOS,
    CONTACTS,
    CAMERA,
    MICROPHONE;

    companion object {
        /** The notifications permission under the platform's name. */
        val POST_NOTIFICATIONS: Permission = NOTIFICATIONS

        /** Writing to shared storage under the platform's name. */
        val WRITE_EXTERNAL_STORAGE: Permission = STORAGE_WRITE
    }
}

/** The name the image feed's gallery gives [Permission]. */
typealias PermissionType = Permission
