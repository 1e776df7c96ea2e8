package app.image.result

import app.image.feed.FeedGroup
import kotlinx.serialization.Serializable

/**
 * A loaded list of feed groups (the image feed, the liked posts): not loaded yet (or empty, with
 * the last error if any), or loaded.
 */
@Serializable
sealed class LikedMediaPostsResult {
    abstract val posts: List<FeedGroup>?

    /** The loaded groups, or null before the first load (the feed controller's reading). */
    val value: List<FeedGroup>? get() = posts

    companion object {
        /** The loaded result of [groups]. */
        fun Success(groups: List<FeedGroup>): LikedMediaPostsResult = LoadedResult(groups)
    }
}

/** Nothing loaded: posts is null until a load gives some; error is the last failure's message. */
@Serializable
data class InitialResult(
    override val posts: List<FeedGroup>? = null,
    val error: String? = null,
) : LikedMediaPostsResult()

/** The loaded groups. */
@Serializable
data class LoadedResult(override val posts: List<FeedGroup>) : LikedMediaPostsResult()
