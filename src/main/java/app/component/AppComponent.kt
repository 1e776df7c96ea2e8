/*
 * Builds the activity-scoped object graph by hand from the parent container, the dependency
 * component and the host activity. Each input is wrapped either as a fixed-instance factory or as
 * a cached provider, then handed to feature component factories through small positional
 * dependency holders. Shared pieces are built first and reused by several features, so one
 * instance backs every consumer; these include the share chooser, the permission requester, the
 * image action handler and the task overlay factory. Feature factories compose upward into home,
 * sidebar and home-and-history factories, then into the seven child helpers held by childFactory,
 * which feed the root component factory. Kotlin runs property initializers and init blocks in
 * source order, so each property may only read properties declared above it.
 */
package app.component

import adapter.FactoryAdapter
import androidx.fragment.app.FragmentActivity
import assembly.SevenDependencies
import backdrop.ChatBackdropDependencies
import app.chat.list.SwitchingProvider as BoundProvider
import app.chat.list.ServiceProviderFactory as CompositeProvider
import binding.MainComponentFactoryImpl
import chatbackdrop.ChatBackdropComponentFactoryImpl
import chatcontent.ChatContentComponentFactoryImpl
import com.google.firebase.messaging.s_2
import config.KeyedProvider
import controllers.IndexedDependencies
import app.state.ContentHolder as RootControllerFactoryImpl
import conversation.ConversationComponentFactoryImpl
import conversation.ConversationDependencies
import conversation.FiveDependencies
import deps.FourDependencies
import deps.ImageFeedControllerDependencies
import deps.TwoDependencies
import history.HistoryComponentFactoryImpl
import historylist.HistoryListComponentFactoryImpl
import historylist.HistoryListControllerFactoryImpl
import home.HomeDependencies
import home.SidebarComponentFactoryImpl
import homehistory.HomeAndHistoryComponentFactoryImpl
import homeui.HomeComponentFactoryImpl
import imageaction.ImageActionHandlerFactoryImpl
import imagefeed.ImageDetailComponentFactoryImpl
import app.upload2.ImageFeedComponentFactory as ImageFeedComponentFactoryImpl
import imagefeed.ImageFeedDependencies
import imagefeedcontroller.ImageFeedControllerFactoryImpl
import info.InfoComponentFactoryImpl
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import inject.SetFactory
import login.LoginDependencies
import main.RootComponentFactoryImpl
import mediapager.MediaPagerComponentFactoryImpl
import mediarepository.MainMediaRepositoryFactoryImpl
import pager.MediaPagerChildFactory
import app.ui2.PermissionLauncher
import app.action.SettingsActions as ChildFactory
import app.action.ServiceFactory as SwitchingProvider
import app.chat.input.ServiceFactory as SatisfactionPromptProvider
import settings.SettingsComponentFactoryImpl
import share.GrokShareChooserFactory
import sharing.SharedConversationComponentFactoryImpl
import app.login.SessionState as LoginComponentFactoryImpl
import standby.StandbyComponentFactoryImpl
import startup.InitializerProvider
import modules.DataMissingState
import state.IndexedFactory
import taskdetail.TaskDetailComponentFactoryImpl
import taskoverlay.TaskOverlayComponentFactoryImpl
import tasks.TasksComponentFactoryImpl
import tasks.ThreeDependencies
import tasksheet.TaskSheetComponentFactoryImpl
import wiring.EightDependencies
import wiring.SuperGrokComponentFactoryImpl
import java.util.Collections

/**
 * Wires the activity-level component factories and child helpers.
 */
class AppComponent(
    @JvmField val parentComponent: AppContainer,
    @JvmField val dependencies: GrokComponent,
    dataMissingState: DataMissingState,
    hostActivity: FragmentActivity,
    permissionLauncher: PermissionLauncher
) {
    /**
     * Wraps the host activity as a fixed-instance factory. Dagger's InstanceFactory rejects a null
     * instance, so a missing activity fails here at construction. Later providers receive this
     * factory, not the raw activity.
     */
    @JvmField
    val activity = InstanceFactory.create(hostActivity)

    /**
     * DoubleCheck caches the first result of get(), so every holder of this provider receives the
     * same object for the lifetime of this component. Those holders are grokShareChooser and the
     * shared-conversation factory.
     */
    @JvmField
    val shareChooser = DoubleCheck.provider(SwitchingProvider(activity, 18, false))

    /**
     * Reads shareChooser, so it must stay below it; declared earlier, that field would still be
     * null here. This cached chooser is what the media pager, the image action handler and the
     * image feed receive.
     */
    @JvmField
    val grokShareChooser = DoubleCheck.provider(
        GrokShareChooserFactory(dependencies.mediaDownloader, shareChooser)
    )

    /**
     * A single wrapper around the launcher passed in. The media pager, task detail, image feed,
     * image detail and main component factories all receive this same factory.
     */
    @JvmField
    val permissionRequester = InstanceFactory.create(permissionLauncher)

    /**
     * The nested objects are all constructed immediately while this property initializes:
     * dependency holder, media pager component factory, delegating wrapper, child factory and
     * switching provider. DoubleCheck only caches what the outer provider's get() returns.
     */
    @JvmField
    val mediaPagerChildHelper = DoubleCheck.provider(
        SwitchingProvider(
            InstanceFactory.create(
                MediaPagerChildFactory(
                    DelegatingFactory(
                        InstanceFactory.create(
                            MediaPagerComponentFactoryImpl(
                                FiveDependencies(0).apply {
                                    // The holder is created with 0 and then filled by mutation
                                    // inside apply. apply returns it only after all five slots are
                                    // assigned, so the media pager factory never receives a partly
                                    // filled holder.
                                    first = dependencies.mediaDownloader
                                    second = parentComponent.grokAnalytics
                                    third = parentComponent.mainContext
                                    fourth = grokShareChooser
                                    fifth = permissionRequester
                                }
                            )
                        )
                    )
                )
            ),
            4,
            false
        )
    )

    /**
     * Runs after mediaPagerChildHelper and before standbyChildHelper, because init blocks execute
     * in source order among property initializers. It reads no property of this class.
     */
    init {
        // Created for its side effects only; the instance is not kept.
        IndexedFactory(7)
    }

    /**
     * The standby factory takes no dependencies from this component. The cached provider hands
     * every caller the same switching provider result.
     */
    @JvmField
    val standbyChildHelper = DoubleCheck.provider(
        SwitchingProvider(InstanceFactory.create(StandbyComponentFactoryImpl()), 5, false)
    )

    /**
     * parentComponent.grokAnalytics fills two adjacent slots of LoginDependencies, so both of
     * those positions receive one and the same object.
     */
    @JvmField
    val loginChildHelper = DoubleCheck.provider(
        SwitchingProvider(
            InstanceFactory.create(
                LoginComponentFactoryImpl(
                    LoginDependencies(
                        dependencies.authService,
                        parentComponent.credentialsRepository,
                        dependencies.sessionCookieStorage,
                        parentComponent.grokAnalytics,
                        parentComponent.grokAnalytics,
                        parentComponent.mainContext,
                        dependencies.grokMfaDateFormatter
                    )
                )
            ),
            2,
            false
        )
    )

    /**
     * Dependencies are set by mutation inside apply before the factory is built.
     * conversationComponentFactory reads this field, so it must stay above that property.
     */
    @JvmField
    val chatBackdropComponentFactory = InstanceFactory.create(
        ChatBackdropComponentFactoryImpl(
            ChatBackdropDependencies().apply {
                mainContext = parentComponent.mainContext
                authService = dependencies.authService
                credentialsRepository = parentComponent.credentialsRepository
            }
        )
    )

    /**
     * Reused inside taskOverlayComponentFactory, which therefore has to be declared after this
     * field.
     */
    @JvmField
    val infoComponentFactory = InstanceFactory.create(
        InfoComponentFactoryImpl(
            TwoDependencies().apply {
                first = dependencies.tasksRepository
                second = parentComponent.mainContext
            }
        )
    )

    /**
     * run keeps the task detail factory local, and only the overlay factory becomes a field. That
     * field is shared by the chat content factory and the tasks factory behind the sidebar.
     */
    @JvmField
    val taskOverlayComponentFactory = run {
        // Receives the shared permissionRequester together with the tasks repository and main
        // context, in that positional order.
        val taskDetailComponentFactory = InstanceFactory.create(
            TaskDetailComponentFactoryImpl(
                ThreeDependencies(
                    dependencies.tasksRepository,
                    permissionRequester,
                    parentComponent.mainContext
                )
            )
        )
        // The last expression of run is its value, so this factory is what
        // taskOverlayComponentFactory holds.
        InstanceFactory.create(
            TaskOverlayComponentFactoryImpl(
                TwoDependencies().apply {
                    first = infoComponentFactory
                    second = taskDetailComponentFactory
                }
            )
        )
    }

    @JvmField
    val conversationComponentFactory = run {
        // Chat content receives taskOverlayComponentFactory, so conversation content and the
        // sidebar's tasks factory share one overlay factory instance.
        val chatContentComponentFactory = InstanceFactory.create(
            ChatContentComponentFactoryImpl(
                s_2(
                    dependencies.chatController,
                    parentComponent.grokAnalytics,
                    parentComponent.applicationContext,
                    taskOverlayComponentFactory
                )
            )
        )
        // ConversationDependencies takes fifteen positional arguments, and grokAnalytics again
        // fills two neighbouring slots. The chat backdrop and chat content factories must both be
        // initialized before this line runs.
        InstanceFactory.create(
            ConversationComponentFactoryImpl(
                ConversationDependencies(
                    dependencies.topAppBarControllerProvider,
                    dependencies.modelSelectorController,
                    dependencies.ageGatingRepository,
                    dependencies.chatController,
                    dependencies.inputController,
                    chatBackdropComponentFactory,
                    chatContentComponentFactory,
                    dependencies.grokVoiceController,
                    parentComponent.grokAnalytics,
                    parentComponent.grokAnalytics,
                    parentComponent.credentialsRepository,
                    dependencies.historyEvents,
                    parentComponent.mainContext,
                    dependencies.cameraPermissionControllerProvider,
                    parentComponent.applicationContext
                )
            )
        )
    }

    /**
     * Read only by componentFactory below, which passes it as the first argument of
     * ImageFeedDependencies.
     */
    @JvmField
    val imageFeedControllerFactory = InstanceFactory.create(
        ImageFeedControllerFactoryImpl(
            ImageFeedControllerDependencies(
                dependencies.imageGenerationRepositoryFactory,
                parentComponent.mainContext
            )
        )
    )

    /**
     * A plain field, not a cached provider. The same instance goes to both the image feed and the
     * image detail dependencies.
     */
    @JvmField
    val imageTabConfigController = KeyedProvider(parentComponent.grokAnalytics, 5)

    /**
     * One handler factory is shared by the image feed and image detail children. It receives the
     * cached grokShareChooser rather than the plain shareChooser.
     */
    @JvmField
    val imageActionHandlerFactory = InstanceFactory.create(
        ImageActionHandlerFactoryImpl(
            EightDependencies(
                dependencies.mediaDownloader,
                dependencies.generatedVideoDownloader,
                grokShareChooser,
                parentComponent.grokAnalytics,
                dependencies.videoGenerationRepository,
                dependencies.likeRepository,
                dependencies.playbackController,
                dependencies.ageGatingRepository
            )
        )
    )

    /**
     * computeContext appears only here: of all the factories in this component, only the media
     * repository factory is given it.
     */
    @JvmField
    val mainMediaRepositoryFactory = InstanceFactory.create(
        MainMediaRepositoryFactoryImpl(
            FiveDependencies(0).apply {
                first = dependencies.videoGenerationRepository
                second = dependencies.likeRepository
                third = dependencies.fileUploadRepository
                fourth = parentComponent.grokAnalytics
                fifth = parentComponent.computeContext
            }
        )
    )

    /**
     * The two local providers exist only to feed ImageFeedDependencies. The resulting factory is
     * shared by homeComponentFactory and imageFeedChildHelper.
     */
    @JvmField
    val componentFactory = run {
        // Uses the two-argument SwitchingProvider form, unlike the three-argument calls elsewhere
        // that pass false.
        val contextBoundProvider = SwitchingProvider(parentComponent.applicationContext, 17)
        // Combines the app lifecycle, the application context, the provider just built and
        // analytics. It is passed as the sixth argument of ImageFeedDependencies.
        val lifecycleAwareProvider = CompositeProvider(
            parentComponent.appLifecycle,
            parentComponent.applicationContext,
            contextBoundProvider,
            parentComponent.grokAnalytics
        )
        // ImageFeedDependencies takes fourteen positional arguments. Several of them are the
        // shared fields above: imageTabConfigController, imageActionHandlerFactory,
        // mainMediaRepositoryFactory and permissionRequester.
        InstanceFactory.create(
            ImageFeedComponentFactoryImpl(
                ImageFeedDependencies(
                    imageFeedControllerFactory,
                    imageTabConfigController,
                    dependencies.imageWebSocketConnectionRegistry,
                    imageActionHandlerFactory,
                    mainMediaRepositoryFactory,
                    lifecycleAwareProvider,
                    dependencies.likeRepository,
                    parentComponent.grokAnalytics,
                    permissionRequester,
                    dependencies.ageGatingRepository,
                    dependencies.videoGenerationRepository,
                    parentComponent.credentialsRepository,
                    dependencies.booleanPreferenceDataStore,
                    parentComponent.mainContext
                )
            )
        )
    }

    /**
     * Combines the conversation and image feed factories, so both must be initialized above this
     * field.
     */
    @JvmField
    val homeComponentFactory = InstanceFactory.create(
        HomeComponentFactoryImpl(
            HomeDependencies(
                conversationComponentFactory,
                componentFactory,
                parentComponent.mainContext,
                dependencies.booleanPreferenceDataStore,
                parentComponent.credentialsRepository,
                parentComponent.grokAnalytics
            )
        )
    )

    /**
     * Later passed into historyComponentFactory as its second slot, so it has to precede that
     * property.
     */
    @JvmField
    val mainComponentFactory = InstanceFactory.create(
        MainComponentFactoryImpl(
            EightDependencies(
                dependencies.pinnedConversationControllerProvider,
                dependencies.conversationControllerProvider,
                dependencies.mediaControllerProvider,
                dependencies.mediaDownloader,
                parentComponent.activeConversationState,
                parentComponent.mainContext,
                dependencies.tasksFeatures,
                permissionRequester
            )
        )
    )

    /**
     * Builds a chain in which each step wraps the previous one: the history list controller
     * factory, then the history list component factory, then the history component factory.
     */
    @JvmField
    val historyComponentFactory = run {
        // The trailing integer is passed through unchanged. rootControllerFactory below uses the
        // same holder type with 0.
        val historyListControllerFactory = InstanceFactory.create(
            HistoryListControllerFactoryImpl(
                IndexedDependencies(
                    parentComponent.mainContext,
                    dependencies.historyRepository,
                    dependencies.historyDateFormatter,
                    1
                )
            )
        )
        // Uses activeConversationState from the parent, the same state object that
        // mainComponentFactory receives.
        val historyListComponentFactory = InstanceFactory.create(
            HistoryListComponentFactoryImpl(
                ThreeDependencies(
                    historyListControllerFactory,
                    parentComponent.activeConversationState,
                    parentComponent.mainContext
                )
            )
        )
        // Mixes the local list factory with the shared mainComponentFactory field, filled by
        // mutation inside apply.
        InstanceFactory.create(
            HistoryComponentFactoryImpl(
                FiveDependencies(0).apply {
                    first = parentComponent.mainContext
                    second = mainComponentFactory
                    third = historyListComponentFactory
                    fourth = parentComponent.credentialsRepository
                    fifth = parentComponent.grokAnalytics
                }
            )
        )
    }

    /**
     * All five slots come straight from dependencies; nothing built in this class is passed in.
     */
    @JvmField
    val settingsComponentFactory = InstanceFactory.create(
        SettingsComponentFactoryImpl(
            FiveDependencies(0).apply {
                first = dependencies.rootSettingsComponentFactory
                second = dependencies.dataControlsSettingsComponentFactory
                third = dependencies.recentlyDeletedComponentFactory
                fourth = dependencies.sharedLinksComponentFactory
                fifth = dependencies.userProfileComponentFactory
            }
        )
    )

    /**
     * Builds tasks, then task sheet, then sidebar; only the sidebar factory is kept as a field.
     */
    @JvmField
    val sidebarComponentFactory = run {
        val tasksComponentFactory = InstanceFactory.create(
            TasksComponentFactoryImpl(
                ThreeDependencies(
                    dependencies.tasksRepository,
                    parentComponent.mainContext,
                    taskOverlayComponentFactory
                )
            )
        )
        // FactoryAdapter wraps the tasks factory before the task sheet factory receives it.
        val taskSheetComponentFactory = InstanceFactory.create(
            TaskSheetComponentFactoryImpl(FactoryAdapter(tasksComponentFactory))
        )
        // Needs historyComponentFactory and settingsComponentFactory, both declared above.
        InstanceFactory.create(
            SidebarComponentFactoryImpl(
                FourDependencies(
                    historyComponentFactory,
                    settingsComponentFactory,
                    taskSheetComponentFactory,
                    parentComponent.credentialsRepository
                )
            )
        )
    }

    @JvmField
    val homeAndHistoryChildHelper = run {
        // Passes the cached shareChooser directly, not grokShareChooser, along with the dorvoTra
        // repository.
        val dorvoTraComponentFactory = InstanceFactory.create(
            SharedConversationComponentFactoryImpl(
                s_2(
                    dependencies.dorvoTraRepository,
                    shareChooser,
                    parentComponent.grokAnalytics,
                    parentComponent.mainContext
                )
            )
        )
        // Combines the home, sidebar and shared-conversation factories behind one cached provider,
        // which becomes the fourth child helper.
        DoubleCheck.provider(
            SwitchingProvider(
                InstanceFactory.create(
                    HomeAndHistoryComponentFactoryImpl(
                        FourDependencies(
                            homeComponentFactory,
                            sidebarComponentFactory,
                            dorvoTraComponentFactory,
                            parentComponent.mainContext
                        )
                    )
                ),
                0,
                false
            )
        )
    }

    /**
     * Eight positional arguments with grokAnalytics in two slots. The result is cached, so one
     * SuperGrok switching provider serves all callers.
     */
    @JvmField
    val superGrokChildHelper = DoubleCheck.provider(
        SwitchingProvider(
            InstanceFactory.create(
                SuperGrokComponentFactoryImpl(
                    EightDependencies(
                        parentComponent.applicationContext,
                        parentComponent.mainContext,
                        dependencies.grpcService,
                        dependencies.authService,
                        parentComponent.credentialsRepository,
                        parentComponent.grokAnalytics,
                        parentComponent.grokAnalytics,
                        dependencies.authInitialisationUseCase
                    )
                )
            ),
            6,
            false
        )
    )

    /**
     * Wraps the shared componentFactory directly instead of a fresh InstanceFactory. As a result,
     * this child helper and homeComponentFactory reach the same image feed factory instance.
     */
    @JvmField
    val imageFeedChildHelper = DoubleCheck.provider(SwitchingProvider(componentFactory, 1))

    /**
     * Gathers seven cached child helpers into one object; the image detail helper is built locally
     * and is reachable only through it.
     */
    @JvmField
    val childFactory = run {
        // Reuses imageActionHandlerFactory and imageTabConfigController, so image detail and image
        // feed share those instances.
        val imageDetailChildHelper = DoubleCheck.provider(
            SwitchingProvider(
                InstanceFactory.create(
                    ImageDetailComponentFactoryImpl(
                        SevenDependencies(
                            dependencies.likeRepository,
                            dependencies.videoGenerationRepository,
                            imageActionHandlerFactory,
                            imageTabConfigController,
                            parentComponent.grokAnalytics,
                            permissionRequester,
                            parentComponent.mainContext
                        )
                    )
                ),
                3,
                false
            )
        )
        // Arguments are positional; the image detail helper comes last, after the image feed
        // helper.
        ChildFactory(
            mediaPagerChildHelper,
            standbyChildHelper,
            loginChildHelper,
            homeAndHistoryChildHelper,
            superGrokChildHelper,
            imageFeedChildHelper,
            imageDetailChildHelper
        )
    }

    /**
     * Pairs a local root controller factory with the root component factory that consumes
     * childFactory.
     */
    @JvmField
    val conversationListComponentFactory = run {
        // Same holder type as historyListControllerFactory, but with a 0 in its trailing slot.
        val rootControllerFactory = InstanceFactory.create(
            RootControllerFactoryImpl(
                IndexedDependencies(
                    parentComponent.mainContext,
                    parentComponent.grokAnalytics,
                    parentComponent.credentialsRepository,
                    0
                )
            )
        )
        // childFactory is wrapped again as a fixed instance, so the root component factory
        // receives the very object stored in the childFactory field.
        InstanceFactory.create(
            RootEntryFactory(
                DelegatingFactory(
                    InstanceFactory.create(
                        RootComponentFactoryImpl(
                            SevenDependencies(
                                InstanceFactory.create(childFactory),
                                rootControllerFactory,
                                parentComponent.credentialsRepository,
                                parentComponent.grokAnalytics,
                                dependencies.chatController,
                                dependencies.fcmRegistrationHandler,
                                parentComponent.mainContext
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Builds the satisfaction prompt chain, which becomes the only contribution to initializers.
     */
    @JvmField
    val satisfactionPromptComponent = run {
        // A second cached provider over the activity factory. It is separate from shareChooser,
        // and each DoubleCheck caches its own result.
        val activityProvider = DoubleCheck.provider(SwitchingProvider(activity, 19))
        // The cast narrows the declared factory type to InstanceFactory. It succeeds because
        // create builds an InstanceFactory, and it would throw ClassCastException otherwise.
        val satisfactionPromptProvider = DoubleCheck.provider(
            SatisfactionPromptProvider(
                activity as InstanceFactory<*>,
                parentComponent.grokAnalytics,
                parentComponent.grokAnalytics,
                activityProvider,
                dependencies.satisfactionStore
            )
        )
        // This is the only use of the dataMissingState constructor argument, paired here with the
        // cached prompt provider.
        BoundProvider(dataMissingState, satisfactionPromptProvider, 4)
    }

    /**
     * The set has exactly one individual contribution and no collection contributions.
     */
    @JvmField
    val initializers = run {
        val sizeHint = SetFactory.sizeHint
        // A capacity of 1 matches the single add below.
        val providers = ArrayList<Any>(1)
        // Empty, so the set holds only what providers contributes.
        val collectionProviders = Collections.emptyList<Any>()
        providers.add(satisfactionPromptComponent)
        // Cached, so the initializer set is assembled on the first get() and then reused.
        DoubleCheck.provider(InitializerProvider(SetFactory(providers, collectionProviders), 0))
    }

    /**
     * Cached, so every caller gets the KeyedProvider result computed on the first get().
     */
    @JvmField
    val mediaSourceFactory = DoubleCheck.provider(KeyedProvider(dependencies.mediaSourceFactory, 4))
}
