package feedui

import javax.inject.Provider

/**
 * The image feed repository's bindings as the user graph passes them (GrokComponent: the public
 * feed's service graph, the shared image socket, the image cache, the analytics, the computation
 * context, the image feed network controller and the feed interactor), under the names the feed
 * controller reads them by.
 */
class FeedDependencies(
    @JvmField val mediaProvider: Provider<*>,
    @JvmField val mediaStore: Provider<*>,
    @JvmField val downloadMediaUseCase: Provider<*>,
    @JvmField val likeUseCase: Provider<*>,
    @JvmField val ioContext: Provider<*>,
    @JvmField val networkController: Provider<*>,
    @JvmField val generationStore: Provider<*>,
)
