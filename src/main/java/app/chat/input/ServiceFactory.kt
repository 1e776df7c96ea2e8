/*
 * Builds one of six objects on demand for a dependency-injection graph, using a single provider
 * class for all of them. Each constructor takes five dependencies, stores them into the same six
 * shared fields and fixes a variant number. get() switches on that number, casts the fields back
 * to the types that constructor stored and calls the matching class's constructor. Because a
 * field's meaning changes per variant, each constructor and its branch in get() must be changed
 * together.
 */
package app.chat.input

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics2.GrokConfig as EventLogger
import app.analytics2.DeferredContent as FeedbackPrompt
import app.analytics2.Analytics as GrokAnalytics
import app.analytics2.BillingOptions as GrokConfig
import app.analytics2.SatisfactionManager
import app.analytics2.LocalGalleryStateCompanionSerializer as SatisfactionStore
import app.analytics2.GrokAnalyticsImpl as SessionAnalytics
import app.selection.ChatSelection as ActiveConversationState
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import app.context.ContextElement
import app.context.ContextElement as Dispatcher
import app.context.ContextElement as SharedContext
import app.imagegen.VideoGenerationApi as ConversationRepository
import app.imagegen.VideoGenerationRepository as ConversationSyncer
import app.teltadex.TeltaDexRepository as ConversationEventBus
import credentials.CredentialsRepository
import dispatchers.DispatcherProvider
import di.BindingProvider as Provider
import di.Factory
import di.InstanceBinding as InstanceFactory
import di.instance
import di.SetBinding as SetFactory
import coil.ImageLoader as AppImageLoader
import app.image.AppImageLoaderProvider
import app.upload.FileUploadRepository as MediaHelper
import app.media.transcode.DownloadDependencies as VideoMuxer
import app.media.transcode.ConfigState as VideoTranscoder
import http.OkHttpClientHolder as NetworkClient
import app.cache.ResultCache as WallClock
import app.upload.HttpService as FileUploadRepository
import app.chat.ChatHolderFactory as UploadExecutor
import app.chat.input.InputController as ImagePreviewLoader

/** Provider shared by several bindings; [variant] selects which object [get] builds. */
class ServiceFactory : javax.inject.Provider<Any> {
    /**
     * Fixed at construction and selects the get() branch; constructors assign 0 to 5.
     */
    private val variant: Int
    /**
     * primary holds the analytics provider in variants 0, 3 and 5, but the repository in 1, the
     * conversation state in 2 and the muxer in 4.
     */
    private val primary: Provider
    /**
     * Read through its instance property: a Context in variants 0, 4 and 5, a coroutine scope in 1
     * and 2, a FragmentActivity in 3.
     */
    private val instanceFactory: InstanceFactory
    /**
     * Holds a DispatcherProvider, InstanceFactory, AppImageLoaderProvider or SetFactory in
     * variants 1, 2, 0 and 5, which get() casts back before use.
     */
    private val secondary: Provider
    /**
     * The only Factory-typed slot; every branch calls get() on it.
     */
    private val dependency: Factory
    /**
     * Holds a DispatcherProvider in variants 0, 4 and 5, cast back in get().
     */
    private val tertiary: Provider

    /**
     * Variant 3, building SatisfactionManager. The overloads differ only in parameter type order,
     * so reordering parameters can make a call site resolve to another variant or become
     * ambiguous.
     */
    constructor(
        activity: InstanceFactory,
        grokAnalytics: Provider,
        grokConfig: Provider,
        feedbackPrompt: Factory,
        satisfactionStore: Provider,
    ) {
        variant = 3
        instanceFactory = activity
        primary = grokAnalytics
        secondary = grokConfig
        dependency = feedbackPrompt
        tertiary = satisfactionStore
    }

    /**
     * Variant 1, building ConversationSyncer; the computation context goes into secondary, not
     * tertiary.
     */
    constructor(
        conversationRepository: Provider,
        coroutineScope: InstanceFactory,
        computationContext: DispatcherProvider,
        conversationEvents: Factory,
        grokAnalytics: Provider,
    ) {
        variant = 1
        primary = conversationRepository
        instanceFactory = coroutineScope
        secondary = computationContext
        dependency = conversationEvents
        tertiary = grokAnalytics
    }

    /**
     * Variant 2, building SessionAnalytics; the context binding sits in secondary, which compiles
     * because InstanceFactory is assignable to Provider.
     */
    constructor(
        scope: InstanceFactory,
        context: InstanceFactory,
        activeConversationState: Provider,
        credentialsRepository: Provider,
        eventLogger: Factory,
    ) {
        variant = 2
        instanceFactory = scope
        secondary = context
        primary = activeConversationState
        tertiary = credentialsRepository
        dependency = eventLogger
    }

    /**
     * Variant 4, building VideoTranscoder.
     */
    constructor(
        context: InstanceFactory,
        networkClient: Factory,
        muxer: Provider,
        grokConfig: Provider,
        ioContext: DispatcherProvider,
    ) {
        variant = 4
        instanceFactory = context
        dependency = networkClient
        primary = muxer
        secondary = grokConfig
        tertiary = ioContext
    }

    /**
     * Variant 0, building ImagePreviewLoader; the image loader provider goes into secondary.
     */
    constructor(
        context: InstanceFactory,
        imageLoader: AppImageLoaderProvider,
        mediaHelper: Factory,
        grokAnalytics: Provider,
        mainContext: DispatcherProvider,
    ) {
        variant = 0
        instanceFactory = context
        secondary = imageLoader
        dependency = mediaHelper
        primary = grokAnalytics
        tertiary = mainContext
    }

    /**
     * Variant 5, served by the else branch of get(), building FileUploadRepository.
     */
    constructor(
        context: InstanceFactory,
        authRequestHeaderProviders: SetFactory,
        ioContext: DispatcherProvider,
        uploadExecutor: Factory,
        analytics: Provider,
    ) {
        variant = 5
        instanceFactory = context
        secondary = authRequestHeaderProviders
        tertiary = ioContext
        dependency = uploadExecutor
        primary = analytics
    }

    /**
     * Each call resolves every dependency again and constructs a new object, with no caching here.
     * A provider that yields an unexpected type throws ClassCastException at this point.
     */
    override fun get(): Any =
        when (variant) {
            0 -> {
                val context = instanceFactory.instance as Context
                val imageLoader = (secondary as AppImageLoaderProvider).get() as AppImageLoader
                val mediaHelper = dependency.get() as MediaHelper
                val analytics = primary.get() as GrokAnalytics
                val mainContext = (tertiary as DispatcherProvider).get() as ContextElement
                // Taken from the static DISPATCHER provider rather than a constructor argument, so
                // this factory cannot substitute it.
                val dispatcher = DispatcherProvider.DISPATCHER.get() as Dispatcher
                ImagePreviewLoader(context, imageLoader, mediaHelper, analytics, mainContext, dispatcher)
            }
            1 -> {
                val repository = primary.get() as ConversationRepository
                val scope = instanceFactory.instance as AppCoroutineScope
                val computationContext = (secondary as DispatcherProvider).get() as ContextElement
                val events = dependency.get() as ConversationEventBus
                val analytics = tertiary.get() as GrokAnalytics
                ConversationSyncer(repository, scope, computationContext, events, analytics)
            }
            2 -> {
                val scope = instanceFactory.instance as AppCoroutineScope
                val context = (secondary as InstanceFactory).instance as Context
                val activeConversationState = primary.get() as ActiveConversationState
                val credentialsRepository = tertiary.get() as CredentialsRepository
                val eventLogger = dependency.get() as EventLogger
                // A fresh WallClock is created on each call instead of being injected; variant 4
                // does the same.
                val clock = WallClock()
                SessionAnalytics(scope, context, activeConversationState, credentialsRepository, eventLogger, clock)
            }
            3 -> {
                val activity = instanceFactory.instance as FragmentActivity
                val analytics = primary.get() as GrokAnalytics
                val config = secondary.get() as GrokConfig
                val feedbackPrompt = dependency.get() as FeedbackPrompt
                val satisfactionStore = tertiary.get() as SatisfactionStore
                // Read statically from SHARED_CONTEXT, as in the else branch.
                val sharedContext = DispatcherProvider.SHARED_CONTEXT.get() as SharedContext
                SatisfactionManager(activity, analytics, config, feedbackPrompt, satisfactionStore, sharedContext)
            }
            4 -> {
                val context = instanceFactory.instance as Context
                val networkClient = dependency.get() as NetworkClient
                val muxer = primary.get() as VideoMuxer
                val clock = WallClock()
                val config = secondary.get() as GrokConfig
                val ioContext = (tertiary as DispatcherProvider).get() as ContextElement
                VideoTranscoder(context, networkClient, muxer, clock, config, ioContext)
            }
            else -> {
                val context = instanceFactory.instance as Context
                // The set binding's result is passed on without a cast.
                val headerProviders = (secondary as SetFactory).get()
                val ioContext = (tertiary as DispatcherProvider).get() as ContextElement
                val sharedContext = DispatcherProvider.SHARED_CONTEXT.get() as SharedContext
                val uploadExecutor = dependency.get() as UploadExecutor
                val analytics = primary.get() as GrokAnalytics
                FileUploadRepository(context, headerProviders, ioContext, sharedContext, uploadExecutor, analytics)
            }
        }
}
