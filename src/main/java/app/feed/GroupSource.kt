package app.feed

import app.image.feed.MediaPost2

/**
 * The load state of a paged media-post list (app/imagegen/MediaPostPager): every state keeps the
 * posts loaded so far, so a new page or a failure never clears what is shown.
 */
sealed class GroupSource {
    abstract val items: List<MediaPost2>
}

/** Nothing requested yet. */
class Idle : GroupSource() {
    override val items: List<MediaPost2> = emptyList()

    override fun toString(): String = "Idle"
}

/** A page is being fetched; [isFirstPage] when it is the first one (no cursor yet). */
data class Loading(override val items: List<MediaPost2>, val isFirstPage: Boolean) : GroupSource()

/** The last fetch succeeded. */
data class Loaded(override val items: List<MediaPost2>) : GroupSource()

/** The last fetch failed with [error]; [items] are the posts loaded before it. */
data class Failed(override val items: List<MediaPost2>, val error: Throwable) : GroupSource()
