package app.imagefeed

/** The model selector's state (FeedState when its models are loaded); [expanded] is whether its list is open. */
interface ImageFeedState {
    val expanded: Boolean

    /** The same state with the list opened or closed. */
    fun copyWithExpanded(expanded: Boolean): ImageFeedState
}
