package app.loadable

import app.image.feed.FeedGroup
import app.image.result.LoadedResult

/** The liked posts not loaded (or empty): posts, then the last error. */
typealias LikedPostsEmpty = app.image.result.InitialResult

/** The loaded liked posts; each item must be a FeedGroup. */
fun LikedPostsLoaded(posts: List<*>): LoadedResult = LoadedResult(posts.map { it as FeedGroup })
