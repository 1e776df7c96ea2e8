package app.image.feed

/** Access to the device's photos. */
enum class GalleryPermission {
    GRANTED,
    DENIED,
}
