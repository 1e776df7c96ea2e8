/*
 * Builds the object graph for one user session. The constructor takes the app-wide parent
 * container, the user's identity and a coroutine scope. The init block turns these into provider
 * fields that callers read to get repositories, controllers and view-model factories. Each binding
 * is created after the bindings it takes as arguments, so a chain built once, such as header
 * interceptor to HTTP client to gRPC service, is passed to every repository that needs it. Most
 * fields are wrapped with ScopedBinding.cached, while some use SingleCheckBinding.of or
 * InstanceProvider.of, or are stored bare. The auth service is wired through an empty delegate
 * first to break a construction cycle.
 */
package app.component

import age.AgeCalculator
import archive.ArchiveFactory
import camera.CameraStateFactory
import app.chat2.ViewModelFactory as ChatControllerFactory
import com.google.firebase.messaging.s_2
import app.action.ServiceFactory as ContextFactory
import app.conversation.ConversationRepoFactory as AssistedFactoryHolder
import conversation.EventsFactory
import conversation.FileRepositoryFactory
import conversation.HistoryRepositoryFactory
import app.conversation2.GrokConversationRepoFactory as ConversationRepoFactory
import app.component.AppContainer as AppComponent
import app.error.ServiceProvider as CompositeFactory
import app.camera.provider.ComponentProvider as PreferenceStoreFactory
import defaults.DefaultFactory
import delegates.IndexedDelegate
import di.BindingProvider
import di.InstanceBinding
import di.InstanceProvider
import di.CachedProvider as ScopedBinding
import di.SetBinding
import di.SingleCheckBinding
import app.imagegen.DelegateFactoryHolder as FeedProviderFactory
import app.imagegen.ImageGenRepositoryFactory as FeedViewModelFactory
import app.imagegen.NetworkDataSource as MediaLikeFactory
import feedui.FeedDependencies
import files.FileProducerFactory
import functions.IndexedFunction
import grpc.GrpcRepositoryFactory
import app.chat.list.SwitchingProvider as DelegatingFactory
import app.chat.list.HistoryFeatureProvider as HistorySourceFactory
import app.chat.list.HistoryControllerProvider as HistoryViewModelFactory
import app.chat.list.ServiceProviderFactory as UseCaseFactory
import historylist.HistoryListDependencies
import historyscreen.HistoryListFactory
import http.HttpClientProvider as ClientFactory
import java.util.Collections
import app.imagegen.NetworkDataSource.ClientProvider as MediaLikeDependencies
import models.ModelSelectionDependencies
import models.PagingDependencies
import models.ProfileScopeDependencies
import app.user.ComponentFactory as HeaderInterceptorFactory
import app.grok.recentlydeleted.StoreProvider as PagingFactory
import paging.PagingProviderFactory
import profile.ProfileDependencies
import profile.ProfileViewModelFactory
import profileui.ProfileScopeFactory
import repository.ModelRepositoryFactory
import repository.UserRepositoryFactory
import kotlinx.coroutines.CoroutineScope as UserCoroutineScope
import voice.video.ProviderFactory as ScopedControllerFactory
import selection.ModelSelectionFactory
import app.chat.input.ServiceFactory
import identity.UserId as UserSession
import state.DefaultStateFactory
import app.grok.voice.VoiceSessionFactory as VoiceControllerFactory
import app.login.LoginFormStateFactory
import app.prefs.PreferencesProvider
import preferences.userPreferenceStore
import wiring.SingleArgFactory

/**
 * The parent supplies the app-wide bindings read throughout, such as context, ioContext,
 * mainContext, computationContext, grokAnalytics and credentialsRepository, while session and
 * scope belong to this component.
 */
class GrokComponent(
    @JvmField val parent: AppComponent,
    @JvmField val session: UserSession,
    @JvmField val scope: UserCoroutineScope
) {
    /**
     * Exposes the instance itself as a field, so holders of the graph reach it the same way they
     * reach the bindings.
     */
    @JvmField val graph: GrokComponent = this
    @JvmField val credentialsHeaderProvider: SingleArgFactory
    /**
     * Built in init from exactly one individual provider, credentialsHeaderProvider, and an empty
     * collection list. The same set is passed to grokGrpcHeaderInterceptor, httpService and
     * mediaService, so all three see the same header providers.
     */
    @JvmField val authRequestHeaderProviders: SetBinding
    @JvmField val grokGrpcHeaderInterceptor: BindingProvider
    @JvmField val userPreferenceDataStoreFileProducer: BindingProvider
    @JvmField val scopeBinding: InstanceBinding
    @JvmField val grokSettings: BindingProvider
    @JvmField val deviceService: BindingProvider
    @JvmField val httpService: BindingProvider
    @JvmField val grokHeaderInterceptor: SingleArgFactory
    @JvmField val grokOkHttpClient: BindingProvider
    @JvmField val grokGrpcService: BindingProvider
    @JvmField val authService: DelegatingFactory
    @JvmField val authInitialisationUseCase: BindingProvider
    @JvmField val stateHolder: BindingProvider
    @JvmField val appResources: BindingProvider
    @JvmField val grokModelRepo: BindingProvider
    @JvmField val modelSelectionFactory: InstanceBinding
    @JvmField val modelState: BindingProvider
    @JvmField val userProfileRepository: BindingProvider
    /**
     * Stored as a plain instance rather than a provider, so ageGatingRepository receives this
     * exact object.
     */
    @JvmField val ageCalculator: AgeCalculator
    @JvmField val ageGatingRepository: BindingProvider
    @JvmField val shareConversationRepo: BindingProvider
    @JvmField val historyEvents: BindingProvider
    @JvmField val conversationConfig: BindingProvider
    @JvmField val grokConversationRepo: BindingProvider
    @JvmField val fileUploadRepository: BindingProvider
    @JvmField val inputController: BindingProvider
    @JvmField val exceptionMessageUtil: BindingProvider
    @JvmField val attachmentMessageUtil: BindingProvider
    @JvmField val chatController: BindingProvider
    @JvmField val messageRepository: BindingProvider
    @JvmField val grokVoiceRepo: BindingProvider
    @JvmField val grokVoiceServiceManager: BindingProvider
    @JvmField val cameraPermissionStore: BindingProvider
    @JvmField val cameraPermissionController: BindingProvider
    @JvmField val grokCameraController: BindingProvider
    @JvmField val voiceController: BindingProvider
    @JvmField val networkDataSource: BindingProvider
    @JvmField val feedDelegateFactory: IndexedDelegate
    @JvmField val publicFeedProvider: ContextFactory
    @JvmField val sharedSocketManager: BindingProvider
    @JvmField val imageCacheService: BindingProvider
    @JvmField val connectionMonitor: BindingProvider
    @JvmField val networkController: BindingProvider
    @JvmField val conversationRepository: BindingProvider
    @JvmField val mediaLikeRepository: BindingProvider
    @JvmField val feedRepository: BindingProvider
    @JvmField val feedViewModelFactory: InstanceBinding
    @JvmField val mediaService: BindingProvider
    @JvmField val dateFormatter: BindingProvider
    @JvmField val historyFactory: InstanceBinding
    @JvmField val historyRepo: BindingProvider
    @JvmField val grokHistoryFeatures: BindingProvider
    /**
     * These three history factories are stored directly, without ScopedBinding.cached or
     * InstanceProvider.of. The two typed HistoryViewModelFactory differ in their source and their
     * trailing index argument.
     */
    @JvmField val historyViewModelFactory: UseCaseFactory
    @JvmField val pagedHistoryFactory: HistoryViewModelFactory
    @JvmField val historyGroupFactory: HistoryViewModelFactory
    @JvmField val apiRepository: BindingProvider
    @JvmField val profileViewModelFactory: InstanceBinding
    @JvmField val historyListFactory: InstanceBinding
    @JvmField val pagingFactory: InstanceBinding
    @JvmField val archiveFactory: InstanceBinding
    @JvmField val profileScopeFactory: InstanceBinding
    @JvmField val serviceRepository: BindingProvider
    @JvmField val syncRepository: BindingProvider
    @JvmField val preferenceStore: BindingProvider
    @JvmField val clientService: BindingProvider
    /** What the login screen keeps of an X sign-in in progress (its session cookie), for the user's login screens. */
    @JvmField val sessionCookieStorage: BindingProvider = ScopedBinding.cached(LoginFormStateFactory.INSTANCE)
    /** The user's satisfaction points and survey flag, which the activity's satisfaction manager keeps. */
    @JvmField val satisfactionStore: BindingProvider = ScopedBinding.cached(javax.inject.Provider {
        // The lambda body runs only when the provider is asked for a value. Property initializers
        // run before init, so reading userPreferenceDataStoreFileProducer eagerly here would find
        // it unassigned, and calling get before init completes would do the same. The cast throws
        // ClassCastException if the producer yields another type. This is the one place the raw
        // scope is used instead of scopeBinding.
        userPreferenceStore(parent.ioContext.get(), userPreferenceDataStoreFileProducer.get() as PreferencesProvider, scope, "satisfaction")
    })

    /**
     * Kotlin rejects reading a val before it is assigned, and each binding below takes earlier
     * ones as arguments. Any reordering must therefore keep every dependency above its users.
     */
    init {
        // This is the single member of the header set built just below.
        credentialsHeaderProvider = SingleArgFactory(parent.credentialsRepository, 2)
        val setSizeHint = SetBinding.sizeHint
        // The capacity of 1 matches the single add that follows. Further header providers belong
        // in this list before authRequestHeaderProviders is constructed from it.
        val individualProviders = ArrayList<Any>(1)
        val collectionProviders = Collections.emptyList<Any>()
        individualProviders.add(credentialsHeaderProvider)
        authRequestHeaderProviders = SetBinding(individualProviders, collectionProviders)
        // Combines the parent's user agent with the whole header set. grokHeaderInterceptor wraps
        // this binding, and both grokOkHttpClient and the socket client are built from that
        // wrapper.
        grokGrpcHeaderInterceptor = ScopedBinding.cached(HeaderInterceptorFactory(parent.userAgent, authRequestHeaderProviders))
        // Within this class the session is read only here. It reaches the graph solely through the
        // file producer, so every preference store built on userPreferenceDataStoreFileProducer
        // gets it indirectly.
        val sessionBinding = InstanceProvider.of(session)
        userPreferenceDataStoreFileProducer = ScopedBinding.cached(FileProducerFactory(parent.context, sessionBinding, 0))
        // This wrapped scope is handed to most repositories and controllers below.
        scopeBinding = InstanceProvider.of(scope)
        // Settings come from the session's file producer; chatController and profileDependencies
        // both receive this binding.
        grokSettings = ScopedBinding.cached(PreferenceStoreFactory(userPreferenceDataStoreFileProducer, scopeBinding, parent.ioContext, 0))
        // This context provider feeds only deviceService.
        val deviceContextProvider = ScopedBinding.cached(ContextFactory(parent.context, 14))
        deviceService = ScopedBinding.cached(DelegatingFactory(deviceContextProvider, 3))
        val clientContextProvider = ScopedBinding.cached(ContextFactory(parent.context, 24))
        // Receives the shared header set along with its own context provider, io context and
        // analytics.
        httpService = ScopedBinding.cached(ServiceFactory(parent.context, authRequestHeaderProviders, parent.ioContext, clientContextProvider, parent.grokAnalytics))
        grokHeaderInterceptor = SingleArgFactory(grokGrpcHeaderInterceptor, 3)
        // grokOkHttpClient feeds grokGrpcService, uploadClient and clientService, and
        // grokGrpcService feeds nearly every remote repository below.
        grokOkHttpClient = ScopedBinding.cached(ClientFactory(grokHeaderInterceptor, 0))
        grokGrpcService = ScopedBinding.cached(DelegatingFactory(grokOkHttpClient, 2))
        // authInitialisationUseCase, userProfileRepository and profileDependencies all receive
        // this still-empty holder.
        authService = DelegatingFactory()
        authInitialisationUseCase = ScopedBinding.cached(UseCaseFactory(parent.context, parent.credentialsRepository, parent.grokAnalytics, authService))
        // The implementation takes authInitialisationUseCase, and that use case takes authService.
        // Without the holder, neither object could be constructed before the other existed.
        val authServiceImpl = ScopedBinding.cached(UseCaseFactory(grokGrpcService, parent.grokAnalytics, parent.credentialsRepository, authInitialisationUseCase))
        // The auth service is created empty first so the use case can depend on it; its delegate is set only once.
        if (authService.delegate != null) {
            throw IllegalStateException()
        }
        authService.delegate = authServiceImpl
        stateHolder = ScopedBinding.cached(DefaultFactory.INSTANCE)
        appResources = ScopedBinding.cached(ContextFactory(parent.context, 22))
        // parent.grokAnalytics fills two parameters here. The resulting repo is shared by
        // modelSelection, modelState, grokConversationRepo and, through modelState, the model
        // state.
        grokModelRepo = ScopedBinding.cached(
            ModelRepositoryFactory(
                parent.credentialsRepository,
                parent.grokAnalytics,
                grokGrpcService,
                authInitialisationUseCase,
                parent.activeConversationState,
                parent.grokAnalytics,
                userPreferenceDataStoreFileProducer,
                scopeBinding
            )
        )
        // Bundled and wrapped once with InstanceProvider.of, so every reader of
        // modelSelectionFactory gets the same factory object.
        val modelSelection = ModelSelectionDependencies(grokModelRepo, parent.grokAnalytics, parent.credentialsRepository, parent.mainContext)
        modelSelectionFactory = InstanceProvider.of(ModelSelectionFactory(modelSelection))
        val defaultState = ScopedBinding.cached(DefaultStateFactory.INSTANCE)
        // Uses SingleCheckBinding.of rather than ScopedBinding.cached, as inputController does.
        modelState = SingleCheckBinding.of(
            UserRepositoryFactory(
                grokModelRepo,
                defaultState,
                parent.grokAnalytics,
                parent.grokAnalytics,
                parent.credentialsRepository,
                parent.mainContext
            )
        )
        // Built after authService has its delegate. The repository is reused by
        // ageGatingRepository, profileDependencies and profileScope.
        userProfileRepository = ScopedBinding.cached(
            UserRepositoryFactory(
                grokGrpcService,
                authInitialisationUseCase,
                parent.grokAnalytics,
                authService,
                parent.credentialsRepository,
                scopeBinding
            )
        )
        ageCalculator = AgeCalculator(4)
        val ageStore = ScopedBinding.cached(PreferenceStoreFactory(scopeBinding, userPreferenceDataStoreFileProducer, parent.ioContext))
        // Age gating combines the profile repository, the shared calculator and its own preference
        // store. grokVoiceRepo then depends on it, so voice features are wired behind age gating.
        ageGatingRepository = ScopedBinding.cached(CompositeFactory(userProfileRepository, ageCalculator, ageStore))
        shareConversationRepo = ScopedBinding.cached(PreferenceStoreFactory(userPreferenceDataStoreFileProducer, scopeBinding, parent.ioContext, 1))
        historyEvents = ScopedBinding.cached(EventsFactory.INSTANCE)
        conversationConfig = ScopedBinding.cached(SingleArgFactory(parent.grokAnalytics, 0))
        // Takes shareConversationRepo, historyEvents and conversationConfig, so those must exist
        // first. chatController consumes the result.
        grokConversationRepo = ScopedBinding.cached(
            ConversationRepoFactory(
                scopeBinding,
                grokGrpcService,
                grokModelRepo,
                parent.grokAnalytics,
                parent.grokAnalytics,
                shareConversationRepo,
                authInitialisationUseCase,
                historyEvents,
                conversationConfig
            )
        )
        fileUploadRepository = ScopedBinding.cached(
            FileRepositoryFactory(
                parent.context,
                grokGrpcService,
                authInitialisationUseCase,
                parent.grokAnalytics,
                parent.grokAnalytics
            )
        )
        // fileUploadRepository reaches chatController both directly and through this controller.
        inputController = SingleCheckBinding.of(
            ServiceFactory(parent.context, parent.imageLoader, fileUploadRepository, parent.grokAnalytics, parent.mainContext)
        )
        exceptionMessageUtil = ScopedBinding.cached(CompositeFactory(parent.context, parent.credentialsRepository, parent.grokAnalytics))
        attachmentMessageUtil = ScopedBinding.cached(ContextFactory(parent.context, 7))
        val analyticsFactory = SingleArgFactory(parent.grokAnalytics, 6)
        // Assembles the chat controller from the conversation, upload and input bindings, the
        // message utilities, settings and the parent's active conversation state.
        chatController = ScopedBinding.cached(
            ChatControllerFactory(
                grokConversationRepo,
                fileUploadRepository,
                inputController,
                parent.grokAnalytics,
                exceptionMessageUtil,
                attachmentMessageUtil,
                analyticsFactory,
                grokSettings,
                parent.grokAnalytics,
                parent.activeConversationState,
                parent.computationContext
            )
        )
        messageRepository = ScopedBinding.cached(GrpcRepositoryFactory(grokGrpcService, authInitialisationUseCase, parent.grokAnalytics, 1))
        // The voice repo takes the session's file producer, gRPC service, auth use case, age
        // gating and scope.
        grokVoiceRepo = ScopedBinding.cached(
            ModelRepositoryFactory(
                userPreferenceDataStoreFileProducer,
                grokGrpcService,
                authInitialisationUseCase,
                parent.grokAnalytics,
                parent.grokAnalytics,
                ageGatingRepository,
                scopeBinding,
                parent.ioContext
            )
        )
        grokVoiceServiceManager = ScopedBinding.cached(ContextFactory(parent.context, 11))
        // The camera chain runs from permission store to permission controller to
        // grokCameraController.
        cameraPermissionStore = ScopedBinding.cached(PreferenceStoreFactory(scopeBinding, parent.ioContext, userPreferenceDataStoreFileProducer))
        cameraPermissionController = ScopedBinding.cached(ScopedControllerFactory(cameraPermissionStore, scopeBinding, 1))
        val cameraFunction = IndexedFunction(24)
        val cameraState = InstanceProvider.of(CameraStateFactory(cameraFunction))
        grokCameraController = ScopedBinding.cached(
            UserRepositoryFactory(
                cameraPermissionController,
                cameraState,
                scopeBinding,
                parent.mainContext,
                parent.context,
                parent.grokAnalytics
            )
        )
        // Derived from grokCameraController, and voiceController receives both the controller and
        // this session.
        val cameraSession = ScopedBinding.cached(ScopedControllerFactory(grokCameraController, scopeBinding, 0))
        voiceController = ScopedBinding.cached(
            VoiceControllerFactory(
                parent.context,
                scopeBinding,
                parent.grokAnalytics,
                grokVoiceRepo,
                grokGrpcService,
                parent.activeConversationState,
                parent.credentialsRepository,
                grokVoiceServiceManager,
                grokCameraController,
                cameraSession
            )
        )
        // The same data source feeds feedDelegateFactory and mediaLikeRepository, reaching the
        // latter both directly and through MediaLikeDependencies.
        networkDataSource = ScopedBinding.cached(GrpcRepositoryFactory(grokGrpcService, parent.grokAnalytics, authInitialisationUseCase, 3))
        feedDelegateFactory = IndexedDelegate(19, networkDataSource)
        val feedProvider = InstanceProvider.of(FeedProviderFactory(feedDelegateFactory))
        // Unlike most feed bindings, this wrapper is stored bare rather than through
        // ScopedBinding.cached.
        publicFeedProvider = ContextFactory(feedProvider, 15, false)
        // The socket chain starts from the shared interceptor wrapper and passes through two
        // delegating layers before sharedSocketManager.
        val socketClient = ScopedBinding.cached(ClientFactory(grokHeaderInterceptor, 1))
        val socketFactory = ScopedBinding.cached(DelegatingFactory(socketClient, 7))
        val socketConnection = ScopedBinding.cached(DelegatingFactory(socketFactory, 8))
        sharedSocketManager = ScopedBinding.cached(ScopedControllerFactory(socketConnection, scopeBinding, 2))
        imageCacheService = ScopedBinding.cached(ContextFactory(parent.context, 13))
        connectionMonitor = ScopedBinding.cached(ContextFactory(scopeBinding, 23))
        // Network control combines the parent's network info with the socket manager and
        // connection monitor, all on this scope.
        networkController = ScopedBinding.cached(
            UseCaseFactory(parent.networkInfoProvider, scopeBinding, sharedSocketManager, connectionMonitor)
        )
        conversationRepository = ScopedBinding.cached(
            UseCaseFactory(scopeBinding, grokGrpcService, parent.grokAnalytics, authInitialisationUseCase)
        )
        val mediaLikes = MediaLikeDependencies(networkDataSource)
        val mediaLikeFactory = InstanceProvider.of(MediaLikeFactory(mediaLikes))
        // networkDataSource arrives here twice: once directly and once inside mediaLikeFactory.
        mediaLikeRepository = ScopedBinding.cached(CompositeFactory(scopeBinding, networkDataSource, mediaLikeFactory))
        // feedRepository and feedInteractor both receive mediaLikeRepository, so likes and feed
        // data come from one binding.
        feedRepository = ScopedBinding.cached(
            ServiceFactory(conversationRepository, scopeBinding, parent.computationContext, mediaLikeRepository, parent.grokAnalytics)
        )
        // Passed into FeedDependencies as a raw CompositeFactory, without a ScopedBinding.cached
        // wrapper.
        val feedInteractor = CompositeFactory(scopeBinding, feedRepository as BindingProvider, mediaLikeRepository)
        val feedDependencies = FeedDependencies(
            publicFeedProvider,
            sharedSocketManager,
            imageCacheService,
            parent.grokAnalytics,
            parent.computationContext,
            networkController,
            feedInteractor
        )
        // Gathers the seven feed bindings above into one factory instance.
        feedViewModelFactory = InstanceProvider.of(FeedViewModelFactory(feedDependencies))
        // Uploads reuse grokOkHttpClient, so they carry the same interceptor as gRPC calls.
        // mediaService separately adds the shared header set.
        val uploadClient = ScopedBinding.cached(SingleArgFactory(grokOkHttpClient, 7))
        val mediaUploader = ScopedBinding.cached(
            ServiceFactory(parent.context, uploadClient, parent.muxer, parent.grokAnalytics, parent.ioContext)
        )
        mediaService = ScopedBinding.cached(CompositeFactory(parent.context, mediaUploader, authRequestHeaderProviders))
        dateFormatter = ScopedBinding.cached(ContextFactory(parent.context, 9))
        // The shared dateFormatter also reaches historyGroups, pagingRepository and
        // archiveRepository.
        val historyDependencies = s_2(grokGrpcService, parent.grokAnalytics, authInitialisationUseCase, dateFormatter)
        historyFactory = InstanceProvider.of(AssistedFactoryHolder(historyDependencies))
        // historyRepo and historySource both build on historyFactory.
        historyRepo = ScopedBinding.cached(ContextFactory(historyFactory, 10, false))
        grokHistoryFeatures = ScopedBinding.cached(SingleArgFactory(parent.grokAnalytics, 1))
        // historyViewModelFactory, pagedHistoryFactory and historyGroupFactory all receive the
        // same historyEvents and mainContext.
        historyViewModelFactory = UseCaseFactory(historyRepo, historyEvents, grokHistoryFeatures, parent.mainContext)
        val historySource = ScopedBinding.cached(HistorySourceFactory(historyFactory, grokHistoryFeatures, 0))
        pagedHistoryFactory = HistoryViewModelFactory(historySource, historyEvents, parent.mainContext, 0)
        val historyGroups = ScopedBinding.cached(
            HistoryRepositoryFactory(grokGrpcService, parent.grokAnalytics, authInitialisationUseCase, dateFormatter, 0)
        )
        // Group history comes from its own repository built on the gRPC service and dateFormatter,
        // not from historyFactory.
        val historyGroupSource = ScopedBinding.cached(DelegatingFactory(historyGroups, 0))
        historyGroupFactory = HistoryViewModelFactory(historyGroupSource, historyEvents, parent.mainContext, 1)
        apiRepository = ScopedBinding.cached(GrpcRepositoryFactory(grokGrpcService, parent.grokAnalytics, authInitialisationUseCase, 2))
        // Profile screens get authService, userProfileRepository and grokSettings, among others,
        // gathered in a single bundle.
        val profileDependencies = ProfileDependencies(
            parent.grokAnalytics,
            authService,
            parent.grokAnalytics,
            parent.credentialsRepository,
            userProfileRepository,
            grokSettings,
            parent.mainContext
        )
        profileViewModelFactory = InstanceProvider.of(ProfileViewModelFactory(profileDependencies))
        // The history list has its own source repository, built with trailing index 1 where
        // historyGroups uses 0.
        val historyListSource = ScopedBinding.cached(
            HistoryRepositoryFactory(authInitialisationUseCase, grokGrpcService, parent.grokAnalytics, parent.grokAnalytics, 1)
        )
        val historyListDependencies = HistoryListDependencies(
            historyEvents,
            historyListSource,
            parent.credentialsRepository,
            parent.grokAnalytics,
            parent.grokAnalytics,
            parent.mainContext
        )
        historyListFactory = InstanceProvider.of(HistoryListFactory(historyListDependencies))
        val pagingRepository = ScopedBinding.cached(
            UserRepositoryFactory(
                grokGrpcService,
                parent.grokAnalytics,
                authInitialisationUseCase,
                dateFormatter,
                scopeBinding,
                historyEvents
            )
        )
        // pagingFactory and archiveFactory each get their own PagingDependencies. Both source and
        // mainContext are assigned before the bundle is wrapped.
        val pagingSource = PagingFactory(pagingRepository, parent.ioContext, 0)
        val pagingDependencies = PagingDependencies()
        pagingDependencies.source = pagingSource
        pagingDependencies.mainContext = parent.mainContext
        pagingFactory = InstanceProvider.of(PagingProviderFactory(pagingDependencies))
        val archiveRepository = ScopedBinding.cached(
            FileRepositoryFactory(grokGrpcService, parent.grokAnalytics, authInitialisationUseCase, dateFormatter, scopeBinding, 0)
        )
        // Mirrors the paging setup, with archiveRepository as the source and index 1.
        val archiveSource = PagingFactory(archiveRepository, parent.ioContext, 1)
        val archiveDependencies = PagingDependencies()
        archiveDependencies.source = archiveSource
        archiveDependencies.mainContext = parent.mainContext
        archiveFactory = InstanceProvider.of(ArchiveFactory(archiveDependencies))
        // The profile scope bundle carries the same userProfileRepository and scopeBinding used
        // elsewhere in this graph.
        val profileScope = ProfileScopeDependencies()
        profileScope.userProfileRepository = userProfileRepository
        profileScope.coroutineScope = scopeBinding
        profileScopeFactory = InstanceProvider.of(ProfileScopeFactory(profileScope))
        serviceRepository = ScopedBinding.cached(GrpcRepositoryFactory(grokGrpcService, authInitialisationUseCase, parent.grokAnalytics, 0))
        // Sync state is stored through the session's file producer alongside the remote service.
        syncRepository = ScopedBinding.cached(
            FileRepositoryFactory(
                userPreferenceDataStoreFileProducer,
                authInitialisationUseCase,
                grokGrpcService,
                parent.grokAnalytics,
                scopeBinding,
                2
            )
        )
        // One more preference store built on the same file producer.
        preferenceStore = ScopedBinding.cached(PreferenceStoreFactory(userPreferenceDataStoreFileProducer, scopeBinding, parent.ioContext, 4))
        // Reuses grokOkHttpClient, so this client service shares its interceptor chain.
        clientService = ScopedBinding.cached(HistorySourceFactory(parent.context, grokOkHttpClient, 1))
    }
}
