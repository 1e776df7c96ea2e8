/*
 * Runs an image feed screen. It merges liked posts with video generation status, gallery picker
 * events and video generation results into one LikedPostsState held in uiState. It also turns user
 * actions from onEvent into analytics events, gallery picks, sync launches and navigation
 * callbacks. Every flow is collected on scope through a ResultCollector, whose number decides
 * whether the value updates uiState or is emitted on eventFlow. Feature flags load once at start
 * and replace config when they arrive, while the UI reads uiStateHolder and events.
 */
package app.upload2

import app.actions.GalleryControllerFactory
import app.adapter.ApiCallHelper
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.chat.list.ChatListFlow
import app.core2.TaggedPair
import app.feed.FeatureFlagsLoader
import app.image.feed.ImageTabConfig
import app.image.feed.SubmitFeedback
import app.imagefeed.events.ChatAction
import app.imagefeed.events.ChatEvent
import app.imagefeed.events.ChatItem
import app.imagefeed.events.ConnectionState
import app.imagefeed.events.ImageFeedAction
import app.imagefeed.events.LikedPostsState
import app.imagefeed.events.OnImageActionClicked
import app.imagefeed.events.OnImageClicked
import app.imagegen.VideoGenerationRepository
import app.loadable.LikedPostsEmpty
import app.teltadex.TeltaDexRepository
import app.teltadex.SyncJob
import app.seed.ImageFeedSeedConfig
import app.image.source.ImageSource
import app.ui2.PermissionLauncher
import app.util.AppUtils
import com.arkivanov.decompose.ComponentContext
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.i2_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.SupervisorJob
import ui.textfield.internal.isSelectedTextMatch

/**
 * Delegates ComponentContext to the given context, so lifecycle and the other context members come
 * from the parent.
 */
class ImageFeedComponent2(
    componentContext: ComponentContext,
    callbacks: TaggedPair<(ImageFeedSeedConfig) -> Unit>,
    interactor: TeltaDexRepository,
    videoGenerationRepository: VideoGenerationRepository,
    galleryControllerFactory: GalleryControllerFactory,
    dataSource: FeatureFlagsLoader,
    analytics: Analytics,
    permissionController: PermissionLauncher,
    appScope: CoroutineContext
) : ComponentContext by componentContext {

    private val callbacks = callbacks
    private val interactor = interactor
    private val dataSource = dataSource
    private val analytics = analytics
    val permissionController = permissionController
    /**
     * A fresh SupervisorJob is added to appScope, so one failing child coroutine, such as the flag
     * load, does not cancel the sibling collectors.
     */
    val scope = i2_2.m(
        this,
        appScope.plus(
            SupervisorJob()
        )
    )
    /**
     * The gallery controller is built on the same scope that the collectors below use.
     */
    val galleryController = galleryControllerFactory.create(
        viewModelScope = scope
    )
    /**
     * The state starts with an empty liked-posts result, the default ImageTabConfig and no
     * feedback sheet, and it stays that way until the first collector or the flag load writes to
     * it.
     */
    val uiState: MutableStateFlow<LikedPostsState> = MutableStateFlow(
        LikedPostsState(
            likedMediaPostsResult = LikedPostsEmpty(null, null),
            config = ImageTabConfig(),
            feedbackSheetState = null
        )
    )
    val uiStateHolder = uiState.asStateFlow()
    /**
     * With default settings there is no replay and no buffer, so an emit waits until every current
     * collector takes the value, and a value emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<ChatAction>()
    val events = eventFlow.asSharedFlow()

    init {
        // combine emits nothing until both flows have emitted once, then emits a new Pair whenever
        // either flow changes.
        val imageFlows = combine(
            interactor.likedPostsFlow,
            videoGenerationRepository.statusFlow,
            ::Pair
        )
        // Each collector gets its own ResultCollector number, which tells emit how to cast the
        // value; this one must receive a List.
        AppUtils.collectIn(
            ChatListFlow(imageFlows, 3),
            scope,
            ResultCollector(this, 1)
        )
        AppUtils.collectIn(
            galleryController.pickerEvents,
            scope,
            ResultCollector(
                this,
                0
            )
        )
        AppUtils.collectIn(
            videoGenerationRepository.resultFlow,
            scope,
            ResultCollector(
                this,
                2
            )
        )

        // The flags load concurrently with the collectors, so config remains the default
        // ImageTabConfig until loadFlags returns.
        ApiCallHelper.launchIn(scope, null) {
            val featureFlagConfig = dataSource.loadFlags()
            // update retries its compare-and-set, so a concurrent write from a collector to
            // another field is not lost when config is replaced.
            uiState.update {
                it.copy(config = featureFlagConfig)
            }
        }
        // Two observers are subscribed to the same lifecycle, and they differ only in the number
        // passed.
        componentContext.lifecycle.subscribe(
            ImageFeedInput(
                component = this,
                productFlavor = 1,
                lifecycle = componentContext.lifecycle
            )
        )
        componentContext.lifecycle.subscribe(
            ImageFeedInput(
                component = this,
                productFlavor = 0,
                lifecycle = componentContext.lifecycle
            )
        )
        // Tracked once per component, at creation.
        analytics.track(AnalyticsEvent.IMAGE_FEED_GALLERY_OPENED)
    }

    /**
     * Only feedbackSheetState is nulled, which closes the sheet while keeping the posts and
     * config.
     */
    fun clearSelection() {
        uiState.update {
            it.copy(
                feedbackSheetState = null
            )
        }
    }

    fun onEvent(event: ImageFeedAction) {
        when (event) {
            is OnImageClicked -> {
                analytics.track(
                    AnalyticsEvent.IMAGE_FEED_IMAGE_SELECTED,
                    B2_2.v("source", "library")
                )
                // Only items with a non-null imageEdit reach the primary callback; for the rest,
                // the analytics event above is the only effect.
                event.imageFeedItem.imageEdit?.let {
                    // The flag given to ImageFeedSeedConfig is exactly the result of
                    // isSelectedTextMatch on the edit.
                    val imageFeedSeedConfig = if (it.isSelectedTextMatch()) {
                        ImageFeedSeedConfig(
                            it,
                            true
                        )
                    } else {
                        ImageFeedSeedConfig(
                            it,
                            false
                        )
                    }
                    callbacks.primary.invoke(imageFeedSeedConfig)
                }
            }

            is OnImageActionClicked -> {
                // The pick starts with requestPermission = false; if a
                // RequestPermissionsForImageAction comes back on pickerEvents, ResultCollector
                // branch 0 repeats the pick with requestPermission = true once storage access is
                // granted.
                galleryController.pickImage(
                    imageAction = event.action,
                    selectedImage = event.imageWithPrompt,
                    videoGenerationState = event.videoGenerationState,
                    source = ImageSource.Library,
                    requestPermission = false
                )
                // Submitting feedback also closes the feedback sheet, after the pick has been
                // passed to the controller.
                if (event.action is SubmitFeedback) {
                    clearSelection()
                }
            }

            is ConnectionState -> {
                // The sync job runs in interactor.scope, not in this component's scope.
                ApiCallHelper.launchIn(interactor.scope, null, SyncJob(interactor))
            }

            is ChatEvent -> {
                (callbacks.secondary as () -> Unit).invoke()
            }

            // ChatItem is matched by equality, as a single object, and it only closes the feedback
            // sheet.
            ChatItem -> {
                clearSelection()
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
