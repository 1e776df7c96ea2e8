/*
 * Runs an image feed screen. It builds a view state that is either restored or seeded, merges it
 * with the image processor's processing state into the public state flow, and turns screen actions
 * into state updates, media handler calls, background jobs and navigation callbacks. The init
 * block does all the wiring once. It creates the helpers, with the processor and gallery
 * controller kept across configuration changes by the instance keeper. It collects many source
 * flows into the component and subscribes lifecycle hooks that start and stop processing,
 * analytics timing and websocket registration. Every coroutine here is started in one scope.
 */
package app.upload2

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import imageargs.ImageWithPrompt
import imageargs.GrokImageFeedSeedConfig
import app.coroutines.launchTask
import credentials.CredentialsRepository
import app.feed.ImageFeedLoaderFactory
import app.teltadex.TeltaDexRepository
import app.flow.MappedStateFlow
import app.image.feed.VerificationSheetState.Hidden as AgeVerificationIdle
import app.image.feed.VisibleState as AgeVerificationPrompt
import app.image.feed.AgeVerificationUiState
import app.image.feed.ConfirmPendingAction
import app.image.feed.DisplayMode
import app.image.feed.GenerateVideo
import app.image.feed.ImageFeedState
import app.image.feed.LocalGalleryState
import app.image.feed.MainMedia
import app.image.feed.ImageTabConfig as VisibleState
import app.imagefeed.events.ImageFeedAction
import app.imagefeed.events.Args as ImageFeedConfig
import app.imagefeed.events.ImageFeedHandler
import app.imagefeed.events.ImageFeedViewState
import app.imagefeed.mapping.ImageFeedStateReducer
import app.image.source.ImageSource
import app.imagefeed.websocket.ImageWebSocketRegistry
import app.imagefeed.websocket.RegistryLifecycleCallbacks
import app.imagegen.VideoGenerationRepository
import app.imagine.GalleryController
import app.feed.FeatureFlagsLoader as ImageFeedSession
import app.imagine.ImageProcessor
import app.imagine.ImageProcessorFactory
import app.lifecycle.LifecycleTracker
import app.lifecycle.callbacks.ImageFeedLifecycleCallbacks
import logging.LogRegistry as Log
import logging.LogLevel as Severity
import app.media.MediaActionHandler
import app.media.factory.MediaActionHandlerFactory
import app.purchase.PurchaseHandler
import app.ui2.PermissionLauncher
import settings.SettingsRepository as FileUploadRepository
import app.util.collectIn
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.firebase.messaging.s_2
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements ImageFeedHandler and delegates ComponentContext to componentContext, so lifecycle,
 * stateKeeper and instanceKeeper can be used directly and the component itself serves as the owner
 * given to the websocket registry.
 */
class ImageFeedComponent(
    private val componentContext: ComponentContext,
    val callbacks: s_2,
    config: ImageFeedConfig,
    imageProcessorFactory: ImageProcessorFactory,
    val imageFeedSession: ImageFeedSession,
    imageWebSocketRegistry: ImageWebSocketRegistry,
    mediaActionHandlerFactory: MediaActionHandlerFactory,
    imageFeedLoaderFactory: ImageFeedLoaderFactory,
    galleryControllerProvider: Provider<GalleryController>,
    val videoGenerationRepository: VideoGenerationRepository,
    val analytics: Analytics,
    val purchaseHandler: PurchaseHandler,
    val credentialsRepository: CredentialsRepository,
    teltaDexRepository: TeltaDexRepository,
    val fileUploadRepository: FileUploadRepository,
    val permissionLauncher: PermissionLauncher,
    coroutineContext: CoroutineContext
) : ImageFeedHandler, ComponentContext by componentContext {

    /**
     * The context passed in is given a fresh SupervisorJob, so one failing collector or job does
     * not cancel its siblings; every launch, launchTask and collectIn in this class uses this
     * scope.
     */
    val scope: CoroutineScope = i2_2.m(this, coroutineContext + SupervisorJob())

    /**
     * Provides the initial main image and input focus, decides whether the state watcher is
     * collected, and is handed to both the feed loader factory and the processor factory.
     */
    val seedConfig: GrokImageFeedSeedConfig = config.seedConfig

    /**
     * Assigned in init; the media handler is made anew for each component with its scope, while
     * the processor and gallery controller come from the instance keeper.
     */
    val mediaActionHandler: MediaActionHandler
    val imageProcessor: ImageProcessor
    val galleryController: GalleryController

    /**
     * Holds the part of the view state that actions write with update and that the state keeper
     * saves; the screen should read state instead.
     */
    internal val _state: MutableStateFlow<ImageFeedViewState>

    /**
     * Recomputed whenever either _state or the processor's processing state emits, so processing
     * changes reach the screen without touching _state.
     */
    val state: StateFlow<ImageFeedViewState>

    /**
     * Built with no replay and no buffer: emit suspends until current collectors take the value,
     * and an effect emitted while nobody collects is dropped.
     */
    val _effects: MutableSharedFlow<Any>
    val effects: SharedFlow<Any>

    /** The one-off effects the screen collects, under the name the upload jobs emit them by. */
    internal val eventFlow get() = _effects

    val lifecycleTracker: LifecycleTracker

    /** The image tab's flags (the graph's image tab config controller), which loadUserState loads. */
    internal val imageLoader get() = imageFeedSession

    /** The user's boolean preferences (the graph's boolean preference data store): the tooltip's seen flag. */
    internal val preferences get() = fileUploadRepository

    /** The media actions and the permission launcher, under the names the permission job uses. */
    internal val viewModel get() = mediaActionHandler
    internal val sessionProvider get() = permissionLauncher

    init {
        // The loader is kept only in this local; after init it is reached solely through its
        // feedState collector below.
        val imageFeedLoader = imageFeedLoaderFactory.create(scope, seedConfig)
        mediaActionHandler = mediaActionHandlerFactory.create(scope)
        // getOrCreate keyed by the ImageProcessor class returns the kept instance after a
        // configuration change, so the factory runs only on first creation and processing state is
        // not lost.
        imageProcessor = componentContext.instanceKeeper.getOrCreate(ImageProcessor::class) {
            imageProcessorFactory.create(seedConfig)
        }
        // Keyed by the GalleryController type; the provider is called only when no instance is
        // kept yet.
        galleryController = componentContext.instanceKeeper.getOrCreate { galleryControllerProvider.get() }

        // The view state survives configuration changes through the state keeper
        val stateKey = "SAVEABLE_HOLDER__state"
        val serializer = ImageFeedViewState.serializer()
        // consume returns and removes the value saved under the key; on first creation it is null
        // and a fresh state is built, with a main media only when the seed has an image, input
        // focus taken from the seed and VIDEO as the preferred display mode.
        val savedState = componentContext.stateKeeper.consume(stateKey, serializer)
            ?: ImageFeedViewState(
                ImageFeedState(),
                seedConfig.mainImageWithPrompt?.let { MainMedia(it, false, null, null) },
                emptyList(),
                VisibleState(),
                seedConfig.focusInput,
                false,
                DisplayMode.VIDEO,
                false,
                null,
                AgeVerificationUiState(),
                null,
                null,
                LocalGalleryState(),
                null,
                false
            )
        val stateFlow = MutableStateFlow(savedState)
        // The lambda reads stateFlow.value at save time, so the latest state is saved; the key
        // must match the one consumed above, or the saved state would never be restored.
        componentContext.stateKeeper.register(stateKey, serializer) { stateFlow.value }
        _state = stateFlow

        // The same reducer is the combine transform and computes the initial value, so state never
        // holds an unreduced value.
        val reduceState = ImageFeedStateReducer(26)
        // Eagerly starts collecting in scope at once, so state.value stays current even before the
        // screen subscribes.
        state = combine(_state, imageProcessor.processingState, reduceState)
            .stateIn(scope, SharingStarted.Eagerly, reduceState(_state.value, imageProcessor.processingState.value))

        _effects = MutableSharedFlow()
        effects = _effects.asSharedFlow()

        lifecycleTracker = LifecycleTracker(componentContext.lifecycle)

        // Jobs and collectors below start in scope and run alongside each other; starting one does
        // not wait for the previous to finish.
        scope.launchTask(block = ImageFeedStartupJob(this, null))
        scope.launch { loadUserState() }
        scope.launch { syncTooltip() }
        // Each source flow is collected in scope with its own ImageFeedCollector, and every
        // collection ends when the scope is cancelled.
        imageFeedLoader.feedState.collectIn(scope, ImageFeedCollector(this, 8))
        galleryController.galleryState.collectIn(scope, ImageFeedCollector(this, 7))
        mediaActionHandler.events.collectIn(scope, ImageFeedCollector(this, 2))
        imageProcessor.imageSource.observe().collectIn(scope, ImageFeedCollector(this, 3))
        galleryController.galleryEvents.collectIn(scope, ImageFeedCollector(this, 6))
        teltaDexRepository.likedPostsFlow.collectIn(scope, ImageFeedCollector(this, 9))
        // The _state change watcher is collected only when the seed asks for the gallery to be
        // shown.
        if (seedConfig.shouldDisplayGallery) {
            StateChangeFlow(_state, 0).collectIn(scope, ImageFeedCollector(this, 1))
        }

        // Each lifecycle owner is registered with the websocket registry only once
        if (imageWebSocketRegistry.registeredOwners.value.contains(this)) {
            // An owner that is already registered only writes a debug line to the loggers whose
            // threshold allows Debug, and no lifecycle subscriptions are added.
            Log.loggers.values
                .filter { it.minSeverity <= Severity.Debug }
                .forEach { it.debug("ImageWebSocketRegistry", "Lifecycle owner already registered, skipping") }
        } else {
            // All three subscriptions target the same component lifecycle; only the destroy case
            // is checked against the current state.
            val createLifecycle = componentContext.lifecycle
            createLifecycle.subscribe(RegistryLifecycleCallbacks(createLifecycle, imageWebSocketRegistry, this, 2))
            val startLifecycle = componentContext.lifecycle
            startLifecycle.subscribe(RegistryLifecycleCallbacks(startLifecycle, imageWebSocketRegistry, this, 1))
            val destroyLifecycle = componentContext.lifecycle
            // A lifecycle that is already destroyed fires no further callbacks, so the owner is
            // unregistered at once instead of waiting for a destroy event.
            if (destroyLifecycle.state == Lifecycle.State.DESTROYED) {
                imageWebSocketRegistry.unregister(this)
            } else {
                destroyLifecycle.subscribe(RegistryLifecycleCallbacks(imageWebSocketRegistry, this))
            }
        }

        videoGenerationRepository.resultFlow.collectIn(scope, ImageFeedCollector(this, 5))
        MappedStateFlow(2, credentialsRepository.credentials, credentialsRepository)
            .collectIn(scope, ImageFeedCollector(this, 0))
        mediaActionHandler.state.collectIn(scope, ImageFeedCollector(this, 4))
        // Started after every collector is attached.
        scope.launchTask(block = ImageFeedSyncJob(this, null))

        // A shared holder that starts as null and is handed to the lifecycle callbacks, which can
        // read and replace its element across events.
        val lifecycleRef = Ref.ObjectRef<Any?>()
        val componentLifecycle = componentContext.lifecycle
        componentLifecycle.subscribe(ImageFeedLifecycleCallbacks(componentLifecycle, lifecycleRef, this))
        // Processing runs only between start and stop, and active time is tracked only between
        // resume and pause.
        componentContext.lifecycle.subscribe(
            onStart = imageProcessor::resumeImageProcessing,
            onResume = analytics::startTrackingImagineActiveMs,
            onPause = analytics::stopTrackingImagineActiveMs,
            onStop = imageProcessor::pauseImageProcessing
        )
    }

    /**
     * Clears both video input fields in one atomic update; used by both video dismissal actions.
     */
    fun clearVideoGenerationInput() {
        _state.update { it.copy(videoGenInputMode = null, videoGenContext = null) }
    }

    /**
     * Called after a ConfirmPendingAction is handled and when the pending action is dismissed.
     */
    fun clearPendingImageAction() {
        _state.update { it.copy(pendingImageAction = null) }
    }

    /**
     * Handles the action on the caller's thread; only the branches that launch in scope finish
     * their work later.
     */
    fun onEvent(event: ImageFeedAction) {
        when (event) {
            is ImageFeedAction.OnMediaAction -> {
                val videoOptions = event.videoOptions
                // Video options pass through only while the preferred display mode is VIDEO;
                // options sent in any other mode are replaced by null.
                val appliedOptions =
                    if (videoOptions != null && state.value.preferredMainMediaDisplayMode == DisplayMode.VIDEO) videoOptions else null
                mediaActionHandler.handle(event.action, event.media, appliedOptions, event.source, false)
                if (event.action is ConfirmPendingAction) {
                    clearPendingImageAction()
                }
            }
            is ImageFeedAction.OnPromptEditRequested -> {
                _state.update { it.copy(editingPromptFeedGroupId = event.feedGroupId) }
            }
            ImageFeedAction.ClearEditingPrompt -> {
                _state.update { it.copy(editingPromptFeedGroupId = null) }
            }
            ImageFeedAction.OnUploadTooltipDismissed -> {
                scope.launch { resetTooltip() }
            }
            ImageFeedAction.OnLoadMoreRequested -> imageProcessor.loadMore()
            is ImageFeedAction.OnItemVisible -> {
                // highestVisibleIndex only grows: with it at 12, a report for index 5 leaves it at
                // 12, and a report for 20 raises it to 20.
                if (event.index > imageProcessor.highestVisibleIndex) {
                    imageProcessor.highestVisibleIndex = event.index
                }
            }
            ImageFeedAction.OnRetryRequested -> imageProcessor.retry()
            is ImageFeedAction.OnDisplayModeChanged -> {
                _state.update { it.copy(preferredMainMediaDisplayMode = event.mode) }
            }
            ImageFeedAction.OnPendingActionDismissed -> clearPendingImageAction()
            ImageFeedAction.OnBackClicked -> callbacks.b()
            ImageFeedAction.OnRateLimitUpgradeClicked -> {
                // The rate limit dialog is hidden before the upgrade callback runs.
                _state.update { it.copy(isRateLimitDialogVisible = false) }
                callbacks.d("imageFeedRateLimit")
            }
            is ImageFeedAction.OnImageClicked -> {
                analytics.track(AnalyticsEvent.IMAGE_FEED_IMAGE_SELECTED, B2_2.v("source", ImageSource.Feed.value))
                val item = event.imageFeedItem
                // A moderated item is handed to a job instead, and the return skips the callback
                // that opens it.
                if (item.isModerated) {
                    scope.launch(block = ModeratedImageJob(this, item, null))
                    return
                }
                callbacks.a(GrokImageFeedSeedConfig(mainImageWithPrompt = item.imageEdit))
            }
            is ImageFeedAction.OnPromptClicked -> {
                callbacks.a(GrokImageFeedSeedConfig(focusInput = true, prompt = event.prompt))
            }
            ImageFeedAction.OnVideoGenerationDismissed -> clearVideoGenerationInput()
            is ImageFeedAction.AgeVerificationAction -> when (event) {
                is ImageFeedAction.OnAgeSubmitted -> {
                    val age = event.age
                    // The job starts only while the sheet is in its visible state, carrying that
                    // state's pending action; an age sent in any other sheet state is ignored.
                    val prompt = state.value.ageVerificationState.verificationSheetState as? AgeVerificationPrompt
                    if (prompt != null) {
                        val request = prompt.pendingAction
                        scope.launchTask(block = AgeVerificationJob(this, age, request, null))
                    }
                }
                ImageFeedAction.OnAgeDialogDismissed -> {
                    _state.update {
                        it.copy(ageVerificationState = it.ageVerificationState.copy(showAgeVerificationFailedDialog = false))
                    }
                }
                ImageFeedAction.OnAgeVerificationReset -> {
                    _state.update {
                        it.copy(ageVerificationState = it.ageVerificationState.copy(verificationSheetState = AgeVerificationIdle))
                    }
                }
            }
            is ImageFeedAction.OnGalleryEvent -> galleryController.onGalleryEvent(event.event)
            is ImageFeedAction.InputAction -> when (event) {
                is ImageFeedAction.OnTextMessageSent -> {
                    analytics.track(AnalyticsEvent.IMAGE_FEED_TEXT_SENT)
                    imageProcessor.sendPrompt(event.prompt)
                }
                is ImageFeedAction.OnVideoGenInputSent -> {
                    // Without a video context the GenerateVideo action carries null; otherwise it
                    // carries a value built from the context and the typed text.
                    val current = state.value.videoGenContext
                    val imageWithPrompt = if (current != null) ImageWithPrompt.from(current, event.inputText) else null
                    mediaActionHandler.handle(
                        GenerateVideo(imageWithPrompt),
                        event.imageWithPrompt,
                        null,
                        ImageSource.Lightbox,
                        false
                    )
                }
                ImageFeedAction.OnInputCloseClicked -> callbacks.c()
                is ImageFeedAction.OnExpandInputClicked -> {
                    callbacks.a(GrokImageFeedSeedConfig(focusInput = true, prompt = event.text))
                }
                ImageFeedAction.OnVideoInputDismissed -> clearVideoGenerationInput()
                ImageFeedAction.OnInputExtraActionClicked -> {
                    // Marking the tooltip seen and the extra action job run as two separate
                    // coroutines, so neither waits for the other.
                    scope.launch { markTooltipSeen() }
                    scope.launchTask(block = InputExtraActionJob(this, null))
                }
                ImageFeedAction.OnInputSecondaryActionClicked -> {
                    scope.launchTask(block = InputSecondaryActionJob(this, null))
                }
            }
        }
    }
}
