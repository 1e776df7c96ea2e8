package mediarepository

import app.feed.ImageFeedLoader
import app.feed.ImageFeedLoaderFactory
import app.image.feed.MainMedia
import conversation.FiveDependencies
import imageargs.GrokImageFeedSeedConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media repository factory: a feed opened on a main image shows it as its main media, with
 * the like state it was opened with (null without a main image). Its dependencies (video
 * generation, likes, uploads, analytics, computation context) are held as the graph passes them;
 * the main media does not follow later likes or video results.
 */
class MainMediaRepositoryFactoryImpl(@JvmField val dependencies: FiveDependencies) : ImageFeedLoaderFactory {
    override fun create(scope: CoroutineScope, seedConfig: GrokImageFeedSeedConfig): ImageFeedLoader = object : ImageFeedLoader {
        override val feedState: Flow<MainMedia?> =
            MutableStateFlow(seedConfig.mainImageWithPrompt?.let { MainMedia(it, it.isLiked) })
    }
}
