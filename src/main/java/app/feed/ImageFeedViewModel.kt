package app.feed

/**
 * The image feed's view model as FeedCollector kind 9 drives it: [loadState] is where the last
 * load stands, [reload] loads the feed again (forced or not) through [loader], which sets the
 * state it reached.
 */
class ImageFeedViewModel(private val loader: (ImageFeedViewModel, Boolean) -> Unit) {
    val loadState = LoadState()

    fun reload(force: Boolean) {
        loader(this, force)
    }

    /** The current load state (null before the first load). */
    class LoadState {
        @Volatile
        private var state: Any? = null

        fun current(): Any? = state

        fun set(value: Any?) {
            state = value
        }
    }
}
