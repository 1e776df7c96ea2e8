package app.grok.homeandhistory

/** The pager's own state: whether a page change it started is still under way. */
data class ImageFeedContent(val isLoading: Boolean)
