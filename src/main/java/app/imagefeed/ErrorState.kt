package app.imagefeed

/** The model selector's state when its models could not be loaded; [expanded] as before. */
data class ErrorState(override val expanded: Boolean) : ImageFeedState {
    override fun copyWithExpanded(expanded: Boolean): ImageFeedState = ErrorState(expanded)
}
