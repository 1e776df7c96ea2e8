package app.feed

import app.image.feed.MainMedia
import imageargs.GrokImageFeedSeedConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Builds the loader of the feed's main media for a feed opened with seedConfig. */
fun interface ImageFeedLoaderFactory {
    fun create(scope: CoroutineScope, seedConfig: GrokImageFeedSeedConfig): ImageFeedLoader
}

/** Loads the feed's main media and follows its likes and video results. */
interface ImageFeedLoader {
    val feedState: Flow<MainMedia?>
}
