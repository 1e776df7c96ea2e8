package app.image.feed

/** What the user does with the recent photos of the local gallery. */
sealed interface GalleryAction {
    /** A recent photo was tapped. */
    data class ImageSelected(val uri: String) : GalleryAction

    /** The system photo picker returned (its result: the picked photo's uri, or null). */
    data class PhotosPicked(val result: Any?) : GalleryAction
}
