package repository

import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.chat.list.ChatListMapper
import app.chat.list.DateFormatter
import app.chat.list.SwitchingProvider
import app.conversation.HistoryEvents
import app.conversation.RecentlyDeletedConversationRepo
import app.grok.ClientProvider
import app.grok.UserCredential
import app.profile.data.BillingClientWrapper
import app.profile.data.EmptyFeedItem
import app.profile.data.LoadedFeedItem
import app.profile.data.ProfileClientProvider
import app.profile.data.ProfileStore
import credentials.CredentialsRepository
import dagger.internal.InstanceFactory
import dispatchers.DispatcherProvider
import java.time.Instant
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import app.imagefeed.ChatViewModel
import app.imagefeed.GrokModelRepo
import app.result.ApiResultSuccess
import common.LoadState
import kotlinx.coroutines.launch
import modelselector.DefaultModelRepository
import modelselector.ModelSelectorController
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Four user-level objects, one per constructor: kind 0 the model state, 1 the user profile
 * repository, 2 the camera controller, 3 the recently deleted conversations. Each get() builds a
 * new one from the bindings, read in the roles its constructor stored them.
 */
class UserRepositoryFactory private constructor(
    private val kind: Int,
    private val dependencies: Array<Any>,
) : Provider<Any> {

    constructor(
        grokModelRepo: Provider<*>,
        defaultState: Provider<*>,
        grokConfig: Provider<*>,
        grokAnalytics: Provider<*>,
        credentialsRepository: Provider<*>,
        mainContext: DispatcherProvider,
    ) : this(0, arrayOf(grokModelRepo, defaultState, grokConfig, grokAnalytics, credentialsRepository, mainContext))

    constructor(
        grokGrpcService: Provider<*>,
        authInitialisationUseCase: Provider<*>,
        grokAnalytics: Provider<*>,
        authService: SwitchingProvider,
        credentialsRepository: Provider<*>,
        scope: InstanceFactory<*>,
    ) : this(1, arrayOf(grokGrpcService, authInitialisationUseCase, grokAnalytics, authService, credentialsRepository, scope))

    constructor(
        cameraPermissionController: Provider<*>,
        cameraState: InstanceFactory<*>,
        scope: InstanceFactory<*>,
        mainContext: DispatcherProvider,
        context: InstanceFactory<*>,
        grokAnalytics: Provider<*>,
    ) : this(2, arrayOf(cameraPermissionController, cameraState, scope, mainContext, context, grokAnalytics))

    constructor(
        grokGrpcService: Provider<*>,
        grokAnalytics: Provider<*>,
        authInitialisationUseCase: Provider<*>,
        dateFormatter: Provider<*>,
        scope: InstanceFactory<*>,
        historyEvents: Provider<*>,
    ) : this(3, arrayOf(grokGrpcService, grokAnalytics, authInitialisationUseCase, dateFormatter, scope, historyEvents))

    private fun dependency(index: Int): Any? = (dependencies[index] as Provider<*>).get()

    override fun get(): Any =
        when (kind) {
            // The model selector over the user's chosen model (the repository keeps it), on the
            // main context: the selector's models are loaded once (ModelListLoader), and the
            // repository takes the loaded result.
            0 -> {
                val scope = CoroutineScope(dependency(5) as CoroutineContext)
                val settings = dependency(0) as GrokModelRepo
                val repository = DefaultModelRepository(scope, settings)
                scope.launch {
                    ChatViewModel.loadState(settings.selector)
                    (settings.selector.resultFlow.value as? ApiResultSuccess)?.let {
                        settings.select(settings.modelSettings().copy(normalModelIdentifier = it.value.selectedModelId))
                        repository.modelsState.value = LoadState.Success(it.value)
                    }
                }
                ModelSelectorController(repository, dependency(3) as Analytics, scope)
            }
            1 -> {
                // The stored profile follows the stored credential: a signed-in user's names and
                // birth date, none for an anonymous user or none at all.
                val credentials = dependency(4) as CredentialsRepository
                val profile = credentials.credentials
                    .map { credential -> (credential as? UserCredential)?.let { LoadedFeedItem(it.givenName, it.familyName, it.birthDate?.let { date -> Instant.ofEpochMilli(date.toEpochMilliseconds()) }) } ?: EmptyFeedItem }
                    .stateIn(dependency(5) as CoroutineScope, SharingStarted.Eagerly, EmptyFeedItem)
                BillingClientWrapper(
                    ProfileStore(profile),
                    ProfileClientProvider(dependency(0) as ClientProvider),
                    dependency(2) as Analytics,
                    dependency(1) as CoroutineContextHolder,
                )
            }
            3 -> RecentlyDeletedConversationRepo(
                dependency(0) as ClientProvider,
                dependency(1) as Analytics,
                dependency(2) as CoroutineContextHolder,
                ChatListMapper(dependency(3) as DateFormatter),
                dependency(4) as CoroutineScope,
                (dependency(5) as HistoryEvents).deletions,
            )
            // The camera controller: the device camera part (CameraX) is out of the build, so the
            // camera reports itself unavailable and gives no frames.
            2 -> app.camera.UnavailableCameraController()
            else -> throw IllegalStateException("No user binding of kind $kind is joined yet")
        }
}
