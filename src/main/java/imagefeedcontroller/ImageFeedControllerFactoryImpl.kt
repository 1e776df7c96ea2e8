package imagefeedcontroller

import app.feed.FeedController
import app.feed.FeedImageProcessor
import app.imagegen.ImageGenRepositoryFactory
import app.imagine.ImageProcessor
import app.imagine.ImageProcessorFactory
import deps.ImageFeedControllerDependencies
import imageargs.GrokImageFeedSeedConfig
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The image feed controller factory: each feed opened with a seed config gets its own
 * [FeedController] over the image generation repository factory, run in the main context.
 */
class ImageFeedControllerFactoryImpl(@JvmField val dependencies: ImageFeedControllerDependencies) : ImageProcessorFactory {
    override fun create(seedConfig: GrokImageFeedSeedConfig): ImageProcessor {
        val context = (dependencies.mainContext as Provider<*>).get() as CoroutineContext
        val repositoryFactory = (dependencies.imageGenerationRepositoryFactory as Provider<*>).get() as ImageGenRepositoryFactory
        return FeedImageProcessor(FeedController(seedConfig, repositoryFactory, context), context)
    }
}
