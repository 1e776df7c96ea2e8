package app.image.feed

/** What the user does in the local gallery section of the feed. */
sealed interface GalleryEvent {
    data object RequestAccess : GalleryEvent

    data object DismissUpsell : GalleryEvent

    data object AccessChanged : GalleryEvent

    /** The system's photo-access dialog returned (whatever the user chose). */
    data object AccessResult : GalleryEvent

    data class Gallery(val action: Any) : GalleryEvent
}

/** What the local gallery asks the screen to do. */
interface GalleryEffect
