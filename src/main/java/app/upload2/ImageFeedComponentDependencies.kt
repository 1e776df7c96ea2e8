package app.upload2

import app.analytics2.Analytics
import app.feed.ImageFeedLoaderFactory
import app.imagefeed.websocket.ImageWebSocketRegistry
import app.imagegen.VideoGenerationRepository
import app.imagine.GalleryController
import app.imagine.ImageFeedSession
import app.imagine.ImageProcessorFactory
import app.media.factory.MediaActionHandlerFactory
import app.purchase.PurchaseHandler
import app.teltadex.TeltaDexRepository
import app.ui2.PermissionLauncher
import app.upload.FileUploadRepository
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** The image feed component factory's dependencies, in the order the activity graph passes them. */
class ImageFeedComponentDependencies(
    @JvmField val imageProcessorFactory: Provider<out ImageProcessorFactory>,
    @JvmField val imageFeedSession: Provider<out ImageFeedSession>,
    @JvmField val imageWebSocketRegistry: Provider<out ImageWebSocketRegistry>,
    @JvmField val mediaActionHandlerFactory: Provider<out MediaActionHandlerFactory>,
    @JvmField val imageFeedLoaderFactory: Provider<out ImageFeedLoaderFactory>,
    @JvmField val galleryController: Provider<GalleryController>,
    @JvmField val teltaDexRepository: Provider<out TeltaDexRepository>,
    @JvmField val analytics: Provider<out Analytics>,
    @JvmField val permissionLauncher: Provider<out PermissionLauncher>,
    @JvmField val purchaseHandler: Provider<out PurchaseHandler>,
    @JvmField val videoGenerationRepository: Provider<out VideoGenerationRepository>,
    @JvmField val credentialsRepository: Provider<out CredentialsRepository>,
    @JvmField val fileUploadRepository: Provider<out FileUploadRepository>,
    @JvmField val coroutineContext: Provider<out CoroutineContext>,
)
