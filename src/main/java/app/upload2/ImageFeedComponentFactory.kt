/*
 * Builds an ImageFeedComponent for a given context, callbacks and config, resolving its
 * dependencies from the providers held in the dependencies object each time create is called.
 * Every dependency but the gallery controller is fetched here; that one is passed on as a
 * provider.
 */
package app.upload2

import app.imagefeed.events.Args as ImageFeedConfig
import com.arkivanov.decompose.ComponentContext
import com.google.firebase.messaging.s_2

/**
 * Keeps only the dependencies object, so each create call resolves its dependencies again instead
 * of reusing the last component's.
 */
class ImageFeedComponentFactory(private val dependencies: ImageFeedComponentDependencies) {
    fun create(
        componentContext: ComponentContext,
        callbacks: s_2,
        config: ImageFeedConfig
    ): ImageFeedComponent {
        // Each get() runs once per create call, before the component is constructed.
        val imageProcessorFactory = dependencies.imageProcessorFactory.get()
        val imageFeedSession = dependencies.imageFeedSession.get()
        val imageWebSocketRegistry = dependencies.imageWebSocketRegistry.get()
        val mediaActionHandlerFactory = dependencies.mediaActionHandlerFactory.get()
        val imageFeedLoaderFactory = dependencies.imageFeedLoaderFactory.get()
        val videoGenerationRepository = dependencies.videoGenerationRepository.get()
        val analytics = dependencies.analytics.get()
        val purchaseHandler = dependencies.purchaseHandler.get()
        val credentialsRepository = dependencies.credentialsRepository.get()
        val teltaDexRepository = dependencies.teltaDexRepository.get()
        val fileUploadRepository = dependencies.fileUploadRepository.get()
        val permissionLauncher = dependencies.permissionLauncher.get()
        val coroutineContext = dependencies.coroutineContext.get()
        // Left as a Provider because the component calls get() inside instanceKeeper.getOrCreate,
        // so a kept gallery controller is reused after a configuration change instead of being
        // replaced.
        val galleryControllerProvider = dependencies.galleryController
        return ImageFeedComponent(
            componentContext = componentContext,
            callbacks = callbacks,
            config = config,
            imageProcessorFactory = imageProcessorFactory,
            imageFeedSession = imageFeedSession,
            imageWebSocketRegistry = imageWebSocketRegistry,
            mediaActionHandlerFactory = mediaActionHandlerFactory,
            imageFeedLoaderFactory = imageFeedLoaderFactory,
            galleryControllerProvider = galleryControllerProvider,
            videoGenerationRepository = videoGenerationRepository,
            analytics = analytics,
            purchaseHandler = purchaseHandler,
            credentialsRepository = credentialsRepository,
            teltaDexRepository = teltaDexRepository,
            fileUploadRepository = fileUploadRepository,
            permissionLauncher = permissionLauncher,
            coroutineContext = coroutineContext
        )
    }
}
