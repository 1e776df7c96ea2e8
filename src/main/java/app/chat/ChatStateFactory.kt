/*
 * Builds child components for several nested navigation stacks, and also reacts to state changes,
 * through one two-argument function reference. The integer id chooses the branch, and each branch
 * casts the bound receiver to one fixed parent type. Branches 0 to 4 take a config and a component
 * context. They read dependencies from the parent's factory delegate, gather callbacks from the
 * parent's callbacks, and return a child wrapper. The branches nest into one another. Branch 3
 * creates the receivers for branches 0 and 4. Branch 0 creates the receiver for branch 2, and
 * branch 4 creates the receiver for branch 1. Any other id treats the two arguments as a previous
 * and a current state and acts only when they differ.
 */
package app.chat

import android.content.Context
import app.account.AccountComponent
import app.account.AccountFactory
import app.adapters.CallbackAdapter
import app.analytics2.Analytics
import app.analytics.EventLogger
import app.callbacks.CallbackBundle
import app.chatscreen.ChatScreenCallback
import app.chatscreen.ChatScreenConfig
import app.chatscreen.ChatTabArgs
import app.chatscreen.ConversationScreen
import app.chatscreen.ConversationScreenChild
import app.imagefeed2.ImageFeedAction
import app.chatscreen.ImageFeedChild
import app.imagefeed2.ImageFeedType
import app.combined.CombinedCallback
import app.composition.PairedCallback
import app.analytics2.BillingOptions as FeatureFlags
import app.conversation.CallbackHolder
import app.conversation.ChatCallback
import app.conversation.ChatConfig
import app.conversation.ChatViewModel
import app.conversation.ConversationArgs
import app.conversation.ConversationChild
import app.conversation.ConversationConfig
import app.conversation.ConversationService
import app.conversation.DetailsChild
import app.conversation.DetailsConfig
import app.conversation.UnaryReference
import app.details.DetailsComponent
import app.details.DetailsRepository
import app.environment.ChatEnvironment
import app.extra.ExtraComponent
import app.extra.ExtraFactory
import app.features.FeatureComponent
import app.features.FeatureFactory
import app.features.FeatureRepository
import app.feed.FeedComponent
import app.feed.FeedSettings
import app.feed.data.FeedRepository
import app.functions.IndexedFunction
import app.handlers.EventHandler
import app.handlers.NoArgHandler
import app.handlers.ValueHandler
import app.history.HistoryStore
import app.history.ServicesProvider
import app.imagefeed2.ChatTab
import app.home.ChatTabPage
import app.home.HomeAction
import app.home.HomeCallback
import app.home.HomeConfig
import app.imagefeed2.HomePagerComponent
import app.grok.homeandhistory.DorvoTraChild
import app.home.DorvoTraPage
import app.imagefeed.ImageFeedStore
import app.imagefeed.model.ImageFeedFilter
import app.imagefeed.state.ImageFeedState
import app.input.InputStore
import app.lambdas.ReceiverLambda
import logging.LogLevel
import logging.Logger2 as LogWriter
import logging.LogRegistry as Loggers
import app.media.MediaLoader
import conversation.ConversationComponent
import app.messages.ConversationState
import app.messages.MessageSender
import app.messages.MessageStore
import app.model.ModelSelector
import app.notifications.NotificationSettings
import app.preferences.PreferencesStore
import app.primary.PrimaryComponent
import app.primary.PrimaryRepository
import app.recent.DependencyProvider
import app.recent.RecentComponent
import app.recent.RecentFactory
import app.references.NoArgReference
import app.session.SessionManager
import app.settings.AccountService
import app.settings.SettingsAccount
import app.settings.SettingsAccountChild
import app.settings.SettingsAction
import app.settings.SettingsBack
import app.settings.SettingsCallback
import app.settings.SettingsConfig
import app.settings.SettingsExtra
import app.settings.SettingsExtraChild
import app.settings.SettingsFeature
import app.settings.SettingsFeatureChild
import app.settings.SettingsMainChild
import app.settings.SettingsRecent
import app.settings.SettingsRecentChild
import app.settings.SettingsRepository
import settings.stack.SettingsStackComponent
import app.settings.main.SettingsMainComponent
import app.settings.main.SettingsMainFactory
import app.settings.ui.SettingsCallbacks
import app.system.SystemServices
import app.text.LogFormat
import app.tracking.EventTracker
import app.wrappers.ActionWrapper
import B2.K_2
import j2.S_2
import j2.T_2
import app.context.A_2
import app.flow2.o0
import v2.Q_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Function reference shared by several navigation stacks to build their children;
 * [id] selects which receiver and which child factory it stands for.
 */
class ChatStateFactory(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Returns the wrapped child for branches 0 to 4 and Unit for the state-change branch. Both
     * arguments and the receiver are cast unchecked. If an instance is built with an id whose
     * branch expects a different receiver or argument types, the call fails with
     * ClassCastException instead of returning a value.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only the exact values 0 to 4 pick a child-building branch. Every other id, including
        // negative ones, goes to the final branch.
        when (id) {
            0 -> {
                val config = first as HistoryConfig
                val componentContext = second as l8.d_2
                val root = receiver as DefaultGrokHistoryRoot
                val callbacks = root.callbacks
                // This when is an expression with no else. The compiler accepts that only because
                // the listed config subtypes cover the config type, so adding a subtype will need
                // a branch here in each matching when.
                return when (config) {
                    is HistoryChildOne -> {
                        val rootAction = RootAction(root, 0)
                        // The root's callbacks are read by position. Branch 3 passes the root's
                        // callbacks in an order that puts a HomeAction fourth, an EventHandler
                        // fifth and a ValueHandler sixth, which matches the casts used in this
                        // branch.
                        val eventHandler = callbacks.fifth as EventHandler
                        val function = IndexedFunction(4, root)
                        val firstListener = RootListener(root, 0)
                        val secondListener = RootListener(root, 1)
                        // CallbackBundle takes its arguments by position, so swapping two of these
                        // changes which action each slot of the primary component receives.
                        val bundle = CallbackBundle(rootAction, eventHandler, function, firstListener, secondListener)
                        val factory = root.primaryFactory.delegate
                        // Some delegate slots are resolved through get() and others through the
                        // field a. The wrapper cast on each slot must match how the factory stored
                        // it, or the cast throws.
                        val coroutineContext = (factory.first as tc.a_2).get() as He.i_2
                        val historyStore = (factory.second as Id.b_2).a as HistoryStore
                        val eventTracker = (factory.third as Id.b_2).a as EventTracker
                        val featureFlags = (factory.fourth as Be.a_2).get() as FeatureFlags
                        val analytics = (factory.fifth as Be.a_2).get() as Analytics
                        val component = PrimaryComponent(
                            componentContext, bundle, coroutineContext, historyStore, eventTracker, featureFlags,
                            analytics,
                        )
                        HistoryEntryOne(component)
                    }
                    is HistoryChildTwo -> {
                        val homeAction = callbacks.fourth as HomeAction
                        // This reference is bound to the root instance. When the settings stack
                        // calls it, the root's own onBack runs rather than a handler passed down
                        // from outside.
                        val onBack = NoArgReference(0, root, DefaultGrokHistoryRoot::class.java, "onBack", "onBack()V", 0, 1)
                        val secondHandler = callbacks.second as NoArgHandler
                        val thirdHandler = callbacks.third as NoArgHandler
                        val valueHandler = callbacks.sixth as ValueHandler
                        // The holder fields are filled out of positional order. Its first slot
                        // gets onBack, second gets the sixth root callback, third gets the second,
                        // fourth gets the third, and fifth gets the HomeAction. Branch 2 casts the
                        // settings stack's second callback to ValueHandler and the third and
                        // fourth to NoArgHandler, which are the types placed here.
                        val holder = CallbackHolder(0)
                        holder.first = onBack
                        holder.third = secondHandler
                        holder.fourth = thirdHandler
                        holder.second = valueHandler
                        holder.fifth = homeAction
                        val factory = root.settingsFactory.delegate
                        val mainFactory = (factory.first as Id.b_2).a as SettingsMainFactory
                        val accountFactory = (factory.second as Id.b_2).a as AccountFactory
                        val recentFactory = (factory.third as Id.b_2).a as RecentFactory
                        val featureFactory = (factory.fourth as Id.b_2).a as FeatureFactory
                        val extraFactory = (factory.fifth as Id.b_2).a as ExtraFactory
                        // This SettingsStackComponent becomes the receiver of branch 2, and it
                        // builds its own children there from the five factories read above.
                        val component = SettingsStackComponent(
                            componentContext, holder, mainFactory, accountFactory, recentFactory, featureFactory,
                            extraFactory,
                        )
                        HistoryEntryTwo(component)
                    }
                    is HistoryChildThree -> {
                        val homeAction = callbacks.fourth as HomeAction
                        val function = IndexedFunction(5, root)
                        // The feed callback pairs a function bound to the root with the HomeAction
                        // from the root's callbacks.
                        val callback = PairedCallback(11, function, homeAction)
                        // Only the repository comes from the feed factory delegate. The component
                        // receives no coroutine context or flags here.
                        val feedRepository = (root.feedFactory.delegate.feedRepositoryFactory as Id.b_2).a as FeedRepository
                        val component = FeedComponent(componentContext, callback, feedRepository)
                        HistoryEntryThree(component)
                    }
                }
            }
            1 -> {
                val config = first as ChatConfig
                val componentContext = second as l8.d_2
                val chat = receiver as ChatViewModel
                return when (config) {
                    is DetailsConfig -> {
                        // The details child needs no callbacks from the chat. It is built only
                        // from the context, system services and feature flags resolved from the
                        // details factory.
                        val factory = chat.detailsFactory.delegate
                        val coroutineContext = (factory.x as tc.a_2).get() as He.i_2
                        val systemServices = (factory.Y_2 as ServicesProvider).get() as SystemServices
                        val featureFlags = (factory.Z as Be.a_2).get() as FeatureFlags
                        val component = DetailsComponent(componentContext, coroutineContext, systemServices, featureFlags)
                        DetailsChild(component)
                    }
                    is ConversationConfig -> {
                        // The conversation's value handler is taken straight from the chat's
                        // callbacks. The other three callbacks and the lambda are new objects
                        // bound to this chat.
                        val valueHandler = chat.callbacks.second as ValueHandler
                        val firstCallback = ChatCallback(chat, 0)
                        val secondCallback = ChatCallback(chat, 1)
                        val thirdCallback = ChatCallback(chat, 2)
                        val lambda = ReceiverLambda(6, chat)
                        val bundle = CallbackBundle(firstCallback, secondCallback, valueHandler, thirdCallback, lambda)
                        val factory = chat.conversationFactory.delegate
                        val messageSender = (factory.a as Be.a_2).get() as MessageSender
                        val analytics = (factory.b as Be.a_2).get() as Analytics
                        // The Android Context is read from the slot's field a, not from get(), so
                        // it is whatever instance the factory already holds.
                        val context = (factory.c as Id.b_2).a as Context
                        val mediaLoader = (factory.d as Id.b_2).a as MediaLoader
                        val component = ConversationComponent(
                            componentContext, bundle, messageSender, analytics, context, mediaLoader,
                        )
                        // The state is read right after construction, so this sees the component's
                        // initial state. A conversation id that appears only later is not logged
                        // or loaded here.
                        val conversationId = ((component.state as o0).x.value as ConversationState).conversationId
                        // When the initial state has no conversation id, the branch skips both
                        // logging and loading but still returns the wrapped component.
                        if (conversationId != null) {
                            // Writers are filtered by comparing their minimum level with
                            // LogLevel.Debug. Only those whose minimum is at or below Debug
                            // receive the message, and none receive it if the registry has no such
                            // writers.
                            val writers = ArrayList<LogWriter>()
                            for (writer in Loggers.writers.values) {
                                if ((writer as LogWriter).minLevel() <= LogLevel.Debug) {
                                    writers.add(writer)
                                }
                            }
                            // The message is built even when no writer qualifies. LogFormat.format
                            // shapes the id before it is embedded.
                            val message = "Loading conversation with id: ${LogFormat.format(conversationId)}"
                            for (writer in writers) {
                                // Each writer gets a null first argument and the same message
                                // string, once per writer.
                                writer.log(null, message)
                            }
                            // Nothing loaded yet for this conversation, so fetch it
                            if (((component.state as o0).x.value as ConversationState).messages.let { it as De.a_2 }.isEmpty()) {
                                // The load goes through the chat, not the new component. A state
                                // that already holds messages causes no fetch, so recreating the
                                // child does not reload a populated conversation.
                                chat.conversationLoader().load(conversationId)
                            }
                        }
                        ConversationChild(component)
                    }
                }
            }
            2 -> {
                val config = first as SettingsConfig
                val componentContext = second as l8.d_2
                val settings = receiver as SettingsStackComponent
                val callbacks = settings.callbacks
                // This third callback is read once before the when because both the main and the
                // account branches use it.
                val thirdHandler = callbacks.third as NoArgHandler
                return when (config) {
                    is SettingsBack -> {
                        // Each reference below is bound to a different receiver. onBack calls the
                        // stack's own onBack, the next two call invoke() on the third and fourth
                        // callbacks, and the unary one forwards its argument to the second
                        // callback's invoke.
                        val onBack = NoArgReference(0, settings, SettingsStackComponent::class.java, "onBack", "onBack()V", 0, 3)
                        val invokeThird = NoArgReference(
                            0, thirdHandler, Se.a_2::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 4,
                        )
                        val fourthHandler = callbacks.fourth as NoArgHandler
                        val invokeFourth = NoArgReference(
                            0, fourthHandler, Se.a_2::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 5,
                        )
                        val valueHandler = callbacks.second as ValueHandler
                        val invokeValue = UnaryReference(
                            1, valueHandler, Function1::class.java, "invoke",
                            "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 1,
                        )
                        val firstCallback = SettingsCallback(settings, 0)
                        val secondCallback = SettingsCallback(settings, 1)
                        val thirdCallback = SettingsCallback(settings, 2)
                        val fourthCallback = SettingsCallback(settings, 3)
                        // SettingsCallbacks is positional: four forwarding references first, then
                        // four callbacks bound to the settings stack in index order 0 to 3.
                        val settingsCallbacks = SettingsCallbacks(
                            onBack, invokeThird, invokeFourth, invokeValue, firstCallback, secondCallback,
                            thirdCallback, fourthCallback,
                        )
                        // The main settings factory exposes named providers, and each one is
                        // resolved with get() at the moment the child is created.
                        val factory = settings.mainFactory.delegate
                        val eventLogger = factory.eventLoggerProvider.get() as EventLogger
                        val systemServices = factory.systemServicesProvider.get() as SystemServices
                        val analytics = factory.analyticsProvider.get() as Analytics
                        val featureFlags = factory.featureFlagsProvider.get() as FeatureFlags
                        val sessionManager = factory.sessionManagerProvider.get() as SessionManager
                        val notificationSettings = factory.notificationSettingsProvider.get() as NotificationSettings
                        val coroutineContext = factory.coroutineContextProvider.get() as He.i_2
                        val component = SettingsMainComponent(
                            componentContext, settingsCallbacks, eventLogger, systemServices, analytics, featureFlags,
                            sessionManager, notificationSettings, coroutineContext,
                        )
                        SettingsMainChild(component)
                    }
                    is SettingsAccount -> {
                        val function = IndexedFunction(27, settings)
                        val handlerFunction = IndexedFunction(thirdHandler)
                        // The account callback combines a function bound to the settings stack
                        // with a function wrapping the stack's third callback.
                        val callback = CombinedCallback(15, function, handlerFunction)
                        val factory = settings.accountFactory.delegate
                        val preferences = (factory.first as Be.a_2).get() as PreferencesStore
                        // The account service slot uses a different wrapper type than its
                        // neighbours, so it must be cast to Id.c_2 rather than Be.a_2.
                        val accountService = (factory.second as Id.c_2).get() as AccountService
                        val featureFlags = (factory.third as Be.a_2).get() as FeatureFlags
                        val analytics = (factory.fourth as Be.a_2).get() as Analytics
                        val eventLogger = (factory.fifth as Be.a_2).get() as EventLogger
                        val coroutineContext = (factory.sixth as tc.a_2).get() as He.i_2
                        val component = AccountComponent(
                            componentContext, callback, preferences, accountService, featureFlags, analytics,
                            eventLogger, coroutineContext,
                        )
                        SettingsAccountChild(component)
                    }
                    is SettingsRecent -> {
                        val adapter = CallbackAdapter(26, IndexedFunction(29, settings))
                        val factory = settings.recentFactory.delegate
                        val coroutineContext = (factory.contextProvider as tc.a_2).get() as He.i_2
                        // Unlike the feature branch, the recent component receives the
                        // DependencyProvider itself, unresolved, and only the coroutine context is
                        // fetched now.
                        val source = factory.sourceProvider as DependencyProvider
                        val component = RecentComponent(componentContext, adapter, source, coroutineContext)
                        SettingsRecentChild(component)
                    }
                    is SettingsFeature -> {
                        val action = SettingsAction(0, settings)
                        val lambda = ReceiverLambda(17, settings)
                        val callback = CombinedCallback(19, action, lambda)
                        val factory = settings.featureFactory.delegate
                        // Here the same kind of provider is resolved with get() at creation time,
                        // so the feature component holds a FeatureRepository instance rather than
                        // a provider.
                        val repository = (factory.sourceProvider as DependencyProvider).get() as FeatureRepository
                        val coroutineContext = (factory.contextProvider as tc.a_2).get() as He.i_2
                        val component = FeatureComponent(componentContext, callback, repository, coroutineContext)
                        SettingsFeatureChild(component)
                    }
                    is SettingsExtra -> {
                        val action = SettingsAction(1, settings)
                        // The extra component gets only a wrapped SettingsAction with index 1. The
                        // feature branch uses index 0 of the same action type.
                        val wrapper = ActionWrapper(1, action)
                        val factory = settings.extraFactory.delegate
                        val sessionManager = (factory.sessionManagerProvider as Be.a_2).get() as SessionManager
                        // The scope is read directly from the factory's field a and cast to A_2
                        // without calling get().
                        val scope = (factory.scopeFactory as Id.b_2).a as A_2
                        val component = ExtraComponent(componentContext, wrapper, sessionManager, scope)
                        SettingsExtraChild(component)
                    }
                }
            }
            3 -> {
                val config = first as HomeConfig
                val componentContext = second as l8.d_2
                val home = receiver as HomePagerComponent
                val callbacks = home.callbacks
                // These four callbacks are read before the when because both the chat tab and the
                // history page use them.
                val fifthHandler = callbacks.fifth as NoArgHandler
                val fourthHandler = callbacks.fourth as NoArgHandler
                val eventHandler = callbacks.second as EventHandler
                val valueHandler = callbacks.first as ValueHandler
                return when (config) {
                    is ChatTab -> {
                        // The ChatTab's extra value itself is not passed on, only whether it is
                        // present. For example, a tab with extra set to null yields hasExtra 0,
                        // and any non-null extra yields 1.
                        val hasExtra = if (config.extra != null) 1 else 0
                        val tabId = config.id
                        val args = ChatTabArgs(tabId, hasExtra)
                        // The chat tab uses HomeCallback index 1, while the history page below
                        // uses index 0 on the same home pager.
                        val homeCallback = HomeCallback(home, 1)
                        val sixthHandler = callbacks.sixth as ValueHandler
                        val seventhHandler = callbacks.seventh as NoArgHandler
                        val thirdHandler = callbacks.third as ValueHandler
                        // All seven of the pager's callbacks are forwarded, plus the new
                        // HomeCallback in the fourth position.
                        val chatCallbacks = ValueHolder(
                            valueHandler, eventHandler, thirdHandler, homeCallback, fourthHandler, fifthHandler,
                            sixthHandler, seventhHandler,
                        )
                        val factory = home.chatFactory.delegate
                        val conversationService = (factory.first as Id.b_2).a as ConversationService
                        val imageFeedStore = (factory.second as Id.b_2).a as ImageFeedStore
                        val coroutineContext = (factory.third as tc.a_2).get() as He.i_2
                        val modelSelector = (factory.fourth as Be.a_2).get() as ModelSelector
                        val featureFlags = (factory.fifth as Be.a_2).get() as FeatureFlags
                        val eventLogger = (factory.sixth as Be.a_2).get() as EventLogger
                        // The ImageFeedType built here is the receiver that branch 4 expects, and
                        // branch 4 reads this screen's callbacks by position.
                        val screen = ImageFeedType(
                            componentContext, args, chatCallbacks, conversationService, imageFeedStore,
                            coroutineContext, modelSelector, featureFlags, eventLogger,
                        )
                        ChatTabPage(screen)
                    }
                    is DorvoTraChild -> {
                        val homeCallback = HomeCallback(home, 0)
                        val homeAction = HomeAction(0, home)
                        // The positional order matches the casts in branch 0. The second and third
                        // slots hold no-argument handlers, the fourth a HomeAction, the fifth an
                        // EventHandler and the sixth a ValueHandler.
                        val rootCallbacks = ValueHolder(
                            homeCallback, fourthHandler, fifthHandler, homeAction, eventHandler, valueHandler,
                        )
                        val factory = home.historyFactory.delegate
                        val primaryRepository = (factory.primaryRepositoryFactory as Id.b_2).a as PrimaryRepository
                        val settingsRepository = (factory.settingsRepositoryFactory as Id.b_2).a as SettingsRepository
                        val feedSettings = (factory.feedSettingsFactory as Id.b_2).a as FeedSettings
                        val featureFlags = (factory.featureFlagsProvider as Be.a_2).get() as FeatureFlags
                        // This root is the receiver type branch 0 casts to, and it later builds
                        // the primary, settings and feed children there.
                        val root = DefaultGrokHistoryRoot(
                            componentContext, rootCallbacks, primaryRepository, settingsRepository, feedSettings,
                            featureFlags,
                        )
                        DorvoTraPage(root)
                    }
                }
            }
            4 -> {
                val config = first as ChatScreenConfig
                val componentContext = second as l8.d_2
                val screen = receiver as ImageFeedType
                val callbacks = screen.callbacks
                // The sixth callback is read before the when because both the conversation screen
                // and the image feed use it.
                val sixthHandler = callbacks.sixth as ValueHandler
                return when (config) {
                    is ConversationScreen -> {
                        // Only the config's conversation id is carried into the arguments of the
                        // chat view model.
                        val conversationId = config.conversationId
                        val args = ConversationArgs(conversationId)
                        val screenCallback = ChatScreenCallback(screen, 1)
                        val homeCallback = callbacks.second as HomeCallback
                        val eventHandler = callbacks.fifth as EventHandler
                        val valueHandler = callbacks.first as ValueHandler
                        // The holder is filled through its constructor here, with the new
                        // ChatScreenCallback index 1 in the last position.
                        val holder = CallbackHolder(homeCallback, sixthHandler, eventHandler, valueHandler, screenCallback)
                        val factory = screen.conversationFactory.delegate
                        val inputStore = (factory.inputStoreFactory as Id.b_2).a as InputStore
                        val environment = (factory.environmentProvider as Be.a_2).get() as ChatEnvironment
                        val detailsRepository = (factory.detailsRepositoryFactory as Id.b_2).a as DetailsRepository
                        val messageStore = (factory.messageStoreFactory as Id.b_2).a as MessageStore
                        val eventLogger = (factory.eventLoggerProvider as Be.a_2).get() as EventLogger
                        val analytics = (factory.analyticsProvider as Be.a_2).get() as Analytics
                        val featureFlags = (factory.featureFlagsProvider as Be.a_2).get() as FeatureFlags
                        val preferences = (factory.preferencesProvider as Be.a_2).get() as PreferencesStore
                        val coroutineContext = (factory.coroutineContextProvider as tc.a_2).get() as He.i_2
                        val context = (factory.contextFactory as Id.b_2).a as Context
                        // These five controller providers are passed through unresolved. The other
                        // dependencies above are resolved with get() or the field a before
                        // construction.
                        val modelSelectorController = factory.modelSelectorController as Be.a_2
                        val chatController = factory.chatController as Be.a_2
                        val inputController = factory.inputController as Be.a_2
                        val grokVoiceController = factory.grokVoiceController as Be.a_2
                        val cameraPermissionControllerProvider = factory.cameraPermissionControllerProvider as Be.a_2
                        // This ChatViewModel is the receiver type branch 1 casts to. Branch 1
                        // creates the details and conversation children from it.
                        val chat = ChatViewModel(
                            componentContext, args, holder, inputStore, modelSelectorController, environment,
                            chatController, inputController, detailsRepository, messageStore, grokVoiceController,
                            eventLogger, analytics, featureFlags, preferences, coroutineContext,
                            cameraPermissionControllerProvider, context,
                        )
                        ConversationScreenChild(chat)
                    }
                    is ImageFeedAction -> {
                        val thirdHandler = callbacks.third as ValueHandler
                        // The image feed uses ChatScreenCallback index 0, while the conversation
                        // screen uses index 1.
                        val screenCallback = ChatScreenCallback(screen, 0)
                        val fourthHandler = callbacks.fourth as NoArgHandler
                        val feedCallbacks = com.google.firebase.messaging.s_2(
                            thirdHandler, screenCallback, fourthHandler, sixthHandler,
                        )
                        val filter = ImageFeedFilter(null, false, null, 6)
                        // Each time this child is created, it starts from a new state built on a
                        // new filter, not from any earlier feed state.
                        val state = ImageFeedState(filter)
                        // The factory's create method builds the feed component directly, instead
                        // of the branch reading dependency slots itself.
                        val component = screen.imageFeedFactory.create(componentContext, feedCallbacks, state)
                        ImageFeedChild(component)
                    }
                }
            }
            else -> {
                // Focus state change of a focusable node
                val previous = first as n3.v_2
                // Both arguments are cast to the same state type, with previous first and current
                // second.
                val current = second as n3.v_2
                val node = receiver as T_2
                // Nothing happens unless node.F0 is true and the b() result differs between the
                // current and previous states, so repeated equal states produce no calls.
                if (node.F0) {
                    val isFocused = (current as n3.w_2).b()
                    if (isFocused != (previous as n3.w_2).b()) {
                        val function = node.J0
                        if (function != null) {
                            // J0 is optional and receives the new b() value before any other
                            // handling in either direction.
                            function.invoke(isFocused)
                        }
                        if (isFocused) {
                            app.context.D_2.B(node.R0(), null, null, S_2(node, null), 3)
                            // The ref starts with a null element and is read after the call. If
                            // nothing filled it, L0 ends up null.
                            val ref = Ref.ObjectRef<Any?>()
                            H3.f_2.u(node, K_2(16, ref, node))
                            var handle = ref.element as Q_2?
                            if (handle != null) {
                                // a() is called on the handle before it is stored in L0. The
                                // unfocused path later calls b() on that stored handle.
                                handle.a()
                            } else {
                                handle = null
                            }
                            node.L0 = handle
                            val coordinates = node.M0
                            // The observer is told about M0 only when M0 exists and its d1()
                            // result has F0 set. Otherwise the observer is not called on this
                            // path.
                            if (coordinates != null && coordinates.d1().F0) {
                                val observer = node.h1()
                                if (observer != null) {
                                    observer.d1(node.M0)
                                }
                            }
                        } else {
                            val handle = node.L0
                            if (handle != null) {
                                // Any handle stored on the earlier path gets b() and is then
                                // dropped, so L0 never keeps a handle across a change to the
                                // unfocused state.
                                handle.b()
                            }
                            node.L0 = null
                            // On this path the observer always receives null, even when M0 is set.
                            val observer = node.h1()
                            if (observer != null) {
                                observer.d1(null)
                            }
                        }
                        // This call runs after both the focused and unfocused handling, once for
                        // each detected change.
                        H3.f_2.p(node)
                        val interactionSource = node.I0
                        if (interactionSource != null) {
                            if (isFocused) {
                                val focus = node.K0
                                if (focus != null) {
                                    // A value left in K0 is first passed to g1 wrapped by p2.e_2
                                    // and cleared. The new value is emitted next, so K0 holds at
                                    // most one value at a time.
                                    node.g1(interactionSource, p2.e_2(focus))
                                    node.K0 = null
                                }
                                val newFocus = p2.d_2()
                                node.g1(interactionSource, newFocus)
                                node.K0 = newFocus
                            } else {
                                val focus = node.K0
                                if (focus != null) {
                                    // When no value is stored in K0, g1 is not called at all. An
                                    // unfocused change then leaves the interaction source
                                    // untouched.
                                    node.g1(interactionSource, p2.e_2(focus))
                                    node.K0 = null
                                }
                            }
                        }
                    }
                }
                // The state-change branch has no result to give, but Function2 needs a return
                // value, so it returns Unit.
                return Unit
            }
        }
    }
}
