package conversation

import app.analytics2.GrokConfig
import app.chat.input.InputController
import app.chat2.ChatController
import app.chat2.ChatControllerJobsTest
import app.data.ConversationId
import app.imagefeed.GrokModelRepo
import app.prefs.PreferencesProvider
import camera.CameraPermissionController
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import modelselector.DefaultModelRepository
import modelselector.ModelSelectorController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsRepository
import stubserver.ChatStandIn
import toolbar.ToolbarComponentFactory
import upgrade.UpgradeSource
import voice.VoiceComponent
import voice.VoiceInputState

/** The conversation page opens its link's conversation and sends the voice transcript through it. */
@RunWith(RobolectricTestRunner::class)
class ConversationComponentTest {
    private val jobs = ChatControllerJobsTest()

    @org.junit.After
    fun stop() = jobs.stop()

    @Test
    fun opensTheInitialConversationAndSendsThroughIt() = runBlocking {
        val (controller, id) = jobs.controllerWithAConversation()
        val ctx = RuntimeEnvironment.getApplication()
        val scope = jobs.scope
        val models = DefaultModelRepository(scope, GrokModelRepo())
        val accounts = credentials.CredentialsRepository(ctx, scope)
        val voice = object : VoiceComponent {
            override val state = MutableStateFlow(VoiceInputState("and now?"))
            override fun stop() {}
        }
        val outputs = object : ConversationOutputs {
            override fun showSettings() {}
            override fun showTeamUpgrade(source: UpgradeSource) {}
            override fun showUpgradeForFeature(feature: String) {}
            override fun claimProfile() {}
        }
        val input = InputController(ctx, java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(coil.ImageLoader::class.java)) { _, _, _ -> null } as coil.ImageLoader, jobs.bare(app.upload.FileUploadRepository::class.java), jobs.analytics, scope.coroutineContext, Dispatchers.IO)
        val component = ConversationComponent(
            DefaultComponentContext(LifecycleRegistry()), ConversationArgs(id), outputs,
            ToolbarComponentFactory(ToolbarComponentFactory.Providers({ models }, { GrokConfig() }, { accounts }, { scope.coroutineContext })),
            { ModelSelectorController(models, jobs.analytics, scope) },
            SettingsRepository(Dispatchers.IO, PreferencesProvider(ctx), scope), { controller }, { input },
            object : properties.PropertiesStore {}, jobs.bare(app.conversation2.GrokConversationRepoImpl::class.java), { voice }, GrokConfig(), jobs.analytics, accounts, scope,
            scope.coroutineContext, { CameraPermissionController(jobs.bare(preferences.PreferenceRepository::class.java), scope) }, ctx,
        )

        val opened = awaitMessages(controller, 1)
        assertEquals(id, controller.stateHolder.value.conversationId)
        assertEquals("hello", opened.single().userMessage.message)

        component.onEvent(ConversationEvent.VoiceInputFinished)

        // The voice transcript goes out at once: the input hides and the chat is streaming its answer.
        withTimeout(5_000) { controller.stateHolder.first { it.isStreaming } }
        assertEquals(false, component.state.value.isInputVisible)
        assertEquals("and now?", awaitMessages(controller, 2).last().userMessage.message)
    }

    private suspend fun awaitMessages(controller: ChatController, count: Int) =
        kotlinx.coroutines.withTimeoutOrNull(10_000) {
            controller.stateHolder.first { it.messages.size == count && !it.isStreaming && it.messages.last().agentMessage?.message == ChatStandIn.REPLY }.messages
        } ?: error("waited for $count turns: ${controller.stateHolder.value.messages.map { it.userMessage.message to it.agentMessage?.message }}, streaming ${controller.stateHolder.value.isStreaming}")
}
