package app.component

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.AnonAuthServiceImpl
import app.haptics.HapticSettingsSource
import app.profile.data.BillingClientWrapper
import app.settings.ui.SettingsCallbacks
import app.settings2.GrokComponent as SettingsScreen
import credentials.CredentialsRepository
import rootsettings.RootSettingsFactory
import rootsettings.SettingsRootScreen
import settings.stack.Config
import app.auth.CoroutineContextHolder
import app.dorvotra.DorvoTraRepository
import app.grok.ClientProvider
import app.loader.ChildLoader
import app.media.MediaDownloader
import app.media.PlaybackController
import app.serialization.JsonProviderHolder
import app.otp.AppCacheHolder
import android.content.Context
import dagger.internal.InstanceFactory
import di.CachedProvider
import javax.inject.Provider
import modelselector.ModelSelectorController
import toolbar.ToolbarComponentFactory
import app.navigation.ProfileCallbacks
import app.ui.profile.UserProfileComponentImpl
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.SupervisorJob
import userprofile.UserProfileFactory
import app.conversation.ConversationRepository
import app.core2.TaggedPair
import app.grok.ClientHolder
import app.tasks.TaskRepository
import app.settings.DataControlsComponent
import datacontrols.DataControlsFactory
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.WeakHashMap
import settings.stack.SettingsClientHolder
import settings.stack.SettingsRepository

/*
 * The app- and user-level bindings as the activity graph (AppComponent) names them; the container
 * and the user component declare them under their own names. A binding whose class is not in the
 * build yet fails when it is used, naming itself.
 */

/** The application's Context (the image feed's local gallery and local image source read it). */
val AppContainer.applicationContext: InstanceFactory<*>
    get() = context

val AppContainer.appLifecycle: Provider<*>
    get() = applicationContextProvider

val AppContainer.computeContext: Provider<*>
    get() = queueContext

val GrokComponent.booleanPreferenceDataStore: Provider<*> get() = preferenceStore
val GrokComponent.cameraPermissionControllerProvider: Provider<*> get() = cameraPermissionController
val GrokComponent.grokVoiceController: Provider<*> get() = voiceController
val GrokComponent.grpcService: Provider<*> get() = grokGrpcService
val GrokComponent.historyDateFormatter: Provider<*> get() = dateFormatter
/** The history's search repository (the conversations matching a query) over the user's client: the search controller's. */
val GrokComponent.historyRepository: Provider<*>
    get() = CachedProvider.wrap(Provider {
        app.search.GrpcSearchRepository(
            grokGrpcService.get() as ClientProvider,
            parent.grokAnalytics.get() as Analytics,
            authInitialisationUseCase.get() as CoroutineContextHolder,
        )
    })
val GrokComponent.likeRepository: Provider<*> get() = mediaLikeRepository

/** The shared-conversation repository (a share link's conversation and its clone) over the user's client. */
val GrokComponent.dorvoTraRepository: Provider<*>
    get() = CachedProvider.wrap(Provider {
        DorvoTraRepository(
            grokGrpcService.get() as ClientProvider,
            authInitialisationUseCase.get() as CoroutineContextHolder,
            parent.grokAnalytics.get() as Analytics,
            JsonProviderHolder.INSTANCE.get(),
        )
    })
/** The image socket registry (connectionMonitor, the network controller's fourth dependency). */
val GrokComponent.imageWebSocketConnectionRegistry: Provider<*> get() = connectionMonitor
/** The history list's three controller factories: pinned, paged conversations and media. */
val GrokComponent.pinnedConversationControllerProvider: Provider<*> get() = historyViewModelFactory
val GrokComponent.conversationControllerProvider: Provider<*> get() = pagedHistoryFactory
val GrokComponent.mediaControllerProvider: Provider<*> get() = historyGroupFactory

/** The tasks gate (the remote config's tasks flag). */
val GrokComponent.tasksFeatures: Provider<*> get() = conversationConfig

/**
 * The settings stack's root screen over the user's bindings: back dismisses it, its value handler asks
 * the stack for the upgrade, and its four settings entries open the stack's other screens (data
 * controls, recently deleted, shared links, profile); nothing in the build reads its other two pager
 * handlers yet.
 */
val GrokComponent.rootSettingsComponentFactory: Provider<*>
    get() = CachedProvider.wrap(Provider {
        RootSettingsFactory { context, open, dismiss, upgrade ->
            SettingsRootScreen(SettingsScreen(
                context,
                SettingsCallbacks(dismiss, {}, {}, upgrade, { open(Config.DataControls) }, { open(Config.RecentlyDeletedConversation) }, { open(Config.SharedLinks) }, { open(Config.UserProfile) }),
                parent.grokAnalytics.get() as BillingOptions,
                authService.get() as AnonAuthServiceImpl,
                userProfileRepository.get() as BillingClientWrapper,
                parent.credentialsRepository.get() as CredentialsRepository,
                parent.grokAnalytics.get() as Analytics,
                grokSettings.get() as HapticSettingsSource,
                parent.mainContext.get(),
            ))
        }
    })

/** The settings stack's profile screen over the user's profile repository, its scope ended with the screen. */
val GrokComponent.userProfileComponentFactory: Provider<*>
    get() = CachedProvider.wrap(Provider {
        UserProfileFactory { context, _ ->
            UserProfileComponentImpl(context, object : ProfileCallbacks {}, userProfileRepository.get() as BillingClientWrapper,
                context.coroutineScope(parent.mainContext.get() + SupervisorJob()))
        }
    })

/**
 * The settings stack's data-controls screen: the settings client from the user's gRPC clients, the
 * conversation repository (signing out clears its cache), back closes the screen.
 */
val GrokComponent.dataControlsSettingsComponentFactory: Provider<*>
    get() = CachedProvider.wrap(Provider {
        DataControlsFactory { context, back ->
            DataControlsComponent(
                context,
                TaggedPair(back, null),
                grokConversationRepo.get() as ConversationRepository,
                SettingsRepository(
                    SettingsClientHolder(MutableStateFlow((grokGrpcService.get() as ClientHolder).settingsClient)),
                    authInitialisationUseCase.get() as CoroutineContextHolder,
                    parent.grokAnalytics.get() as Analytics,
                    parent.grokAnalytics.get() as BillingOptions,
                    grokGrpcService.get() as ClientHolder,
                ),
                parent.credentialsRepository.get() as CredentialsRepository,
                parent.grokAnalytics.get() as Analytics,
                parent.grokAnalytics.get() as BillingOptions,
                parent.mainContext.get(),
            )
        }
    })

/** The media saver: the app's context, the HTTP client of the app's hosts and the user's header providers. */
val GrokComponent.mediaDownloader: Provider<*>
    get() = CachedProvider.wrap(Provider {
        MediaDownloader(parent.context.get() as Context, (grokGrpcService.get() as ClientHolder).httpClient, authRequestHeaderProviders.get())
    })
val GrokComponent.modelSelectorController: Provider<*> get() = modelState

/** The login screen's resources and cache (its MFA date formatting reads them). */
val GrokComponent.grokMfaDateFormatter: Provider<*>
    get() = CachedProvider.wrap(Provider { AppCacheHolder(parent.context.get() as Context) })

/** The root's loader, run in the main context once the root stack is created. */
val GrokComponent.fcmRegistrationHandler: Provider<*>
    get() = CachedProvider.wrap(Provider { ChildLoader(parent.mainContext.get()) })

/** The conversation page's toolbar: the model selector's models, the config and the signed-in account. */
val GrokComponent.topAppBarControllerProvider: Provider<*>
    get() = CachedProvider.wrap(Provider {
        ToolbarComponentFactory(
            ToolbarComponentFactory.Providers(
                { (modelState.get() as ModelSelectorController).repository },
                { parent.grokAnalytics.get() as BillingOptions },
                { parent.credentialsRepository.get() as CredentialsRepository },
                { parent.mainContext.get() },
            )
        )
    })
/** The settings stack's recently-deleted screen over the user's soft-deleted conversations. */
val GrokComponent.recentlyDeletedComponentFactory: Provider<*> get() = pagingFactory
val GrokComponent.sharedLinksComponentFactory: Provider<*> get() = unbound("sharedLinksComponentFactory")
val GrokComponent.generatedVideoDownloader: Provider<*> get() = unbound("generatedVideoDownloader")
val GrokComponent.imageGenerationRepositoryFactory: Provider<*> get() = feedViewModelFactory
val GrokComponent.mediaSourceFactory: Provider<*> get() = unbound("mediaSourceFactory")
/** Whether the feed's player is muted (the image actions save a muted video without its audio). */
val GrokComponent.playbackController: Provider<*>
    get() = synchronized(playbackControllers) {
        playbackControllers.getOrPut(this) { CachedProvider.wrap(Provider { PlaybackController() }) }
    }

private val playbackControllers = WeakHashMap<GrokComponent, Provider<*>>()

/** The user's scheduled tasks on the tasks service (the task list, view and editor share it). */
val GrokComponent.tasksRepository: Provider<*>
    get() = synchronized(tasksRepositories) {
        val clients = grokGrpcService // the provider holds the clients, not the component, so its weak key can go
        tasksRepositories.getOrPut(this) { CachedProvider.wrap(Provider { TaskRepository((clients.get() as ClientHolder).tasksClient) }) }
    }

private val tasksRepositories = WeakHashMap<GrokComponent, Provider<*>>()

val GrokComponent.videoGenerationRepository: Provider<*> get() = feedRepository

private fun unbound(name: String): Provider<Any?> =
    Provider { throw UnsupportedOperationException("The user graph binds no $name yet") }
