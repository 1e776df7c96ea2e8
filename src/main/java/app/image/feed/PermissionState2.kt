package app.image.feed

/**
 * Access to the device's photos: all of them, only those the user picked (API 35+), or none.
 * The order is the analytics order (authorized, limited, denied).
 */
enum class PermissionState2 {
    ALWAYS_GRANTED,
    LIMITED,
    DENIED;

    /** Limited access counts as granted: the picked photos can be shown. */
    val isGranted: Boolean
        get() = this != DENIED
}
