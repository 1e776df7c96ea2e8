package app.upload2

import app.analytics2.Analytics
import app.feed.ImageFeedLoaderFactory
import app.feed.PermissionGalleryController
import app.feed.PermissionObserver
import app.imagefeed.websocket.ImageWebSocketRegistry
import app.imagegen.VideoGenerationRepository
import app.imagine.GalleryController
import app.feed.FeatureFlagsLoader as ImageFeedSession
import app.imagine.ImageProcessorFactory
import app.media.factory.MediaActionHandlerFactory
import app.purchase.PurchaseHandler
import app.teltadex.TeltaDexRepository
import app.ui2.PermissionLauncher
import settings.SettingsRepository as FileUploadRepository
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The image feed component factory's dependencies, in the order the activity graph passes them.
 * The graph hands over its providers untyped (its own factories, keyed and composite providers);
 * each is read here as the provider of what the factory takes from it.
 */
@Suppress("UNCHECKED_CAST")
class ImageFeedComponentDependencies(
    imageProcessorFactory: Provider<*>,
    imageFeedSession: Provider<*>,
    imageWebSocketRegistry: Provider<*>,
    mediaActionHandlerFactory: Provider<*>,
    imageFeedLoaderFactory: Provider<*>,
    galleryController: Provider<*>,
    teltaDexRepository: Provider<*>,
    analytics: Provider<*>,
    permissionLauncher: Provider<*>,
    purchaseHandler: Provider<*>,
    videoGenerationRepository: Provider<*>,
    credentialsRepository: Provider<*>,
    fileUploadRepository: Provider<*>,
    coroutineContext: Provider<*>,
) {
    @JvmField val imageProcessorFactory = imageProcessorFactory as Provider<out ImageProcessorFactory>
    @JvmField val imageFeedSession = imageFeedSession as Provider<out ImageFeedSession>
    @JvmField val imageWebSocketRegistry = imageWebSocketRegistry as Provider<out ImageWebSocketRegistry>
    @JvmField val mediaActionHandlerFactory = mediaActionHandlerFactory as Provider<out MediaActionHandlerFactory>
    @JvmField val imageFeedLoaderFactory = imageFeedLoaderFactory as Provider<out ImageFeedLoaderFactory>
    /** The graph provides the gallery's permission observer; the component keeps it as its gallery controller. */
    @JvmField val galleryController = Provider<GalleryController> { PermissionGalleryController(galleryController.get() as PermissionObserver) }
    @JvmField val teltaDexRepository = teltaDexRepository as Provider<out TeltaDexRepository>
    @JvmField val analytics = analytics as Provider<out Analytics>
    @JvmField val permissionLauncher = permissionLauncher as Provider<out PermissionLauncher>
    @JvmField val purchaseHandler = purchaseHandler as Provider<out PurchaseHandler>
    @JvmField val videoGenerationRepository = videoGenerationRepository as Provider<out VideoGenerationRepository>
    @JvmField val credentialsRepository = credentialsRepository as Provider<out CredentialsRepository>
    @JvmField val fileUploadRepository = fileUploadRepository as Provider<out FileUploadRepository>
    @JvmField val coroutineContext = coroutineContext as Provider<out CoroutineContext>
}
