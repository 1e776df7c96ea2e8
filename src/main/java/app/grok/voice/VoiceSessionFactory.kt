/*
 * Builds a GrokVoiceController each time get is called. It pulls one value from each injected
 * provider, casts it to the type the controller needs, and passes the values on in a fixed order.
 * The dispatcher is always Dispatchers.IO, and the last argument comes from the shared
 * JsonProviderHolder instance rather than from a constructor parameter. Nothing is cached, so
 * every call asks each provider again and returns a new controller.
 */
package app.grok.voice

import android.content.Context
import app.analytics2.Analytics
import app.camera.provider.GrokCameraController
import app.chat2.ActiveConversationState
import app.common.ContextProvider
import app.common.Factory
import app.compose2.ControllerProvider
import kotlinx.coroutines.Dispatchers
import credentials.CredentialsRepository
import app.serialization.JsonProviderHolder
import app.grok.ClientProvider
import voice.repo.VoiceRepository
import app.grok.voice.service.GrokVoiceServiceManager
import app.video.PreferenceStore
import kotlinx.coroutines.CoroutineScope

public class VoiceSessionFactory(
    public val contextProvider: ContextProvider,
    public val coroutineScopeProvider: ContextProvider,
    public val grokAnalyticsProvider: ControllerProvider,
    public val grokVoiceRepoProvider: ControllerProvider,
    public val grokGrpcServiceProvider: ControllerProvider,
    public val activeConversationStateProvider: ControllerProvider,
    public val credentialsRepositoryProvider: ControllerProvider,
    public val grokVoiceServiceManagerProvider: ControllerProvider,
    public val grokCameraControllerProvider: ControllerProvider,
    public val fallbackProv: Factory<Any>
) : Factory<Any> {
    override fun `get`(): Any {
        // Every provider result is cast with as. A provider bound to the wrong type therefore
        // fails here with a ClassCastException, before any controller exists.
        val raw = contextProvider.`get`()
        val context = raw as Context
        val scope = coroutineScopeProvider.`get`() as CoroutineScope
        val dispatcherElement = Dispatchers.IO
        val statsTracker = `grokAnalyticsProvider`.`get`() as Analytics
        val tokenService = `grokVoiceRepoProvider`.`get`() as VoiceRepository
        val roomHolder = `grokGrpcServiceProvider`.`get`() as ClientProvider
        val activeConversationState = `activeConversationStateProvider`.`get`() as ActiveConversationState
        val roomPreferences = `credentialsRepositoryProvider`.`get`() as CredentialsRepository
        val microphonePermissionProvider = `grokVoiceServiceManagerProvider`.`get`() as GrokVoiceServiceManager
        val amplitudeHolder = `grokCameraControllerProvider`.`get`() as GrokCameraController
        // fallbackProv is a plain Factory rather than a ControllerProvider, but it is read the
        // same way and must supply a PreferenceStore.
        val amplitudeSmoother = fallbackProv.`get`() as PreferenceStore
        val audioLevelProvider = JsonProviderHolder.INSTANCE.`get`()
        // The argument order must match the GrokVoiceController constructor. Several local names
        // differ from the types they hold, so go by the casts when changing this list.
        return GrokVoiceController(
            context,
            scope,
            dispatcherElement,
            statsTracker,
            tokenService,
            roomHolder,
            activeConversationState,
            roomPreferences,
            microphonePermissionProvider,
            amplitudeHolder,
            amplitudeSmoother,
            audioLevelProvider
        )
    }
}
