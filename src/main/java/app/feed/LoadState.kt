package app.feed

/** The feed controller's name for the feed state's load result. */
typealias LoadState = app.image.result.LikedMediaPostsResult
