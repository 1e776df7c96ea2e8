package conversation

import ai.x.grok.answering
import app.analytics2.GrokConfig
import app.chat.input.InputController
import app.chat2.ChatController
import app.chat2.ChatControllerJobsTest
import app.data.ConversationId
import app.imagefeed.ChatViewModel
import app.imagefeed.GrokModelRepo
import camera.CameraPermissionController
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop
import androidx.datastore.preferences.core.edit
import app.camera.provider.HapticPreferences
import app.settingsstore.GrokHapticPreferenceUpdater
import kotlinx.coroutines.runBlocking
import ai.x.grok.until
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import modelselector.DefaultModelRepository
import modelselector.ModelSelectorController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ChatStandIn
import toolbar.ToolbarComponentFactory
import upgrade.UpgradeSource
import voice.VoiceComponent
import app.grok.voice.VoiceState
import javax.inject.Provider

/** The conversation page opens its link's conversation and sends the voice transcript through it (on the main thread, as the app's graph runs it). */
@RunWith(RobolectricTestRunner::class)
class ConversationComponentTest {
    private val jobs = ChatControllerJobsTest()

    @org.junit.After
    fun stop() = jobs.stop()

    private val redirects = mutableListOf<navigation.deeplink.GrokDeepLink>()
    private val voice = object : VoiceComponent {
        override val state = MutableStateFlow(VoiceState(transcript = "and now?"))
        override fun stop() {}
    }

    private fun page(controller: ChatController, id: ConversationId?, ageGate: Any = jobs.bare(purchase.PurchaseHandler::class.java), lifecycle: LifecycleRegistry = LifecycleRegistry()): ConversationComponent {
        val ctx = RuntimeEnvironment.getApplication()
        val scope = jobs.scope
        val models = DefaultModelRepository(scope, GrokModelRepo(jobs.bare(ChatViewModel::class.java)))
        val accounts = credentials.CredentialsRepository(ctx, scope)
        val outputs = object : ConversationOutputs {
            override fun showSettings() {}
            override fun showTeamUpgrade(source: UpgradeSource) {}
            override fun showUpgradeForFeature(feature: String) {}
            override fun claimProfile() {}
            override fun onRedirect(link: navigation.deeplink.GrokDeepLink) { redirects += link }
            override fun onOpenPhotos(link: navigation.deeplink.Imagine) {}
        }
        val flagsOn = answering<app.analytics2.BillingOptions>(true)
        val input = InputController(ctx, answering<coil.ImageLoader>(), jobs.bare(app.upload.FileUploadRepository::class.java), jobs.analytics, scope.coroutineContext, Dispatchers.IO)
        // The page is built by the user graph's factory from its bindings, in the graph's order.
        return ConversationComponentFactoryImpl(ConversationDependencies(
            Provider { ToolbarComponentFactory(ToolbarComponentFactory.Providers({ models }, { GrokConfig() }, { accounts }, { Dispatchers.Main })) },
            Provider { ModelSelectorController(models, jobs.analytics, scope) },
            Provider { ageGate }, Provider { controller }, Provider { input },
            Provider { jobs.bare(chatbackdrop.ChatBackdropComponentFactoryImpl::class.java) },
            Provider { jobs.bare(chatcontent.ChatContentComponentFactoryImpl::class.java) }, Provider { voice },
            Provider { flagsOn }, Provider { jobs.analytics }, Provider { accounts }, Provider { app.conversation.HistoryEvents() },
            Provider { Dispatchers.Main }, Provider { CameraPermissionController(preferences.PreferenceRepository(Dispatchers.IO, app.prefs.PreferencesProvider(ctx), scope), scope) }, Provider { ctx },
        )).create(DefaultComponentContext(lifecycle), ConversationArgs(id), outputs)
    }

    @Test
    fun voiceButtonOpensVoiceThenTheAgeCheckLetsItStart() {
        val unverified = object : app.purchase.PurchaseHandler {
            var status = app.ageverification.AgeStatus.NOT_VERIFIED
            override suspend fun getAgeStatus() = status
            override suspend fun verifyAge(age: Int) = super.verifyAge(age).also { status = it }
        }
        val component = page(jobs.controllerWithAConversation().first, null, unverified)
        // No voice session runs: the voice screen opens.
        component.onEvent(ConversationEvent.VoiceModeClicked)
        until("voice link") { redirects.isNotEmpty() }
        assertEquals(navigation.deeplink.GrokDeepLink.Voice, redirects.single())
        // A session runs but the age is not verified: the age sheet shows, holding the request.
        voice.state.value = VoiceState(connectionState = app.grok.voice.ConnectionState.Connected)
        component.onEvent(ConversationEvent.VoiceModeClicked)
        assertEquals(GrokVoiceConfig(ConversationEvent.VoiceModeClicked), component.sidebarState.next())
        // The age entered is over 18: the sheets hide and the request runs again, now dropping the input's focus.
        component.onEvent(ConversationEvent.AgeEntered(30, ConversationEvent.VoiceModeClicked))
        assertEquals(SingleMediaLayout, component.sidebarState.next())
        until("unfocused input") { !component.state.value.isInputFocused }
    }

    @Test
    fun opensTheInitialConversationAndSendsThroughIt() {
        val (controller, id) = jobs.controllerWithAConversation()
        val component = page(controller, id)

        val opened = awaitMessages(controller, 1)
        assertEquals(id, controller.stateHolder.value.conversationId)
        assertEquals("hello", opened.single().userMessage.message)
        // The flags are on: the attachment menu and the prompt suggestions show.
        until("attachments and suggestions") { component.state.value.let { it.attachmentsEnabled && it.isPromptSuggestionEnabled } }

        // The chat's streaming state is seen as it is set (it may be over before a poll would look).
        val streamed = java.util.concurrent.atomic.AtomicBoolean()
        jobs.scope.launch(Dispatchers.Unconfined) { controller.stateHolder.first { it.isStreaming }; streamed.set(true) }
        component.onEvent(ConversationEvent.VoiceInputFinished)

        // The voice transcript goes out at once: the input hides and the chat is streaming its answer.
        until("streaming") { streamed.get() }
        assertEquals(false, component.state.value.isInputVisible)
        val turns = awaitMessages(controller, 2)
        assertEquals("and now?", turns.last().userMessage.message)
        // Editing a message puts its text back into the focused input.
        component.onEditPrompt(turns.last())
        assertEquals("and now?" to true, component.state.value.let { it.query to it.isInputFocused })
    }

    @Test
    fun aNewChatShowsHomeAndOpeningAConversationBringsTheChatBack() {
        val (controller, id) = jobs.controllerWithAConversation()
        val component = page(controller, id)
        awaitMessages(controller, 1)
        // The page's state follows the chat's streaming.
        controller.mutableState.update { it.copy(isStreaming = true) }
        until("streaming page") { component.state.value.isStreaming }
        // A new chat empties the chat and puts the page's Home alone on its stack.
        component.createNewChat(true)
        until("Home alone") { component.childStack.value.items.map { it.configuration } == listOf(ConversationConfig.Home) }
        assertEquals(null to 0, controller.stateHolder.value.let { it.conversationId to it.messages.size })
        // Opening the conversation loads it again from the server and brings the chat to the front.
        component.openConversation(id)
        assertEquals("hello", awaitMessages(controller, 1).single().userMessage.message)
        assertEquals(ConversationConfig.Chat, component.childStack.value.active.configuration)
    }

    @Test
    fun aMessageInANewChatStartsANewConversation() {
        val (controller, id) = jobs.controllerWithAConversation()
        val component = page(controller, id)
        awaitMessages(controller, 1)
        component.createNewChat(true)
        // The new chat is ready once Home is alone on the page's stack (the chat's reset has run).
        until("Home alone") { component.childStack.value.items.map { it.configuration } == listOf(ConversationConfig.Home) }

        component.onEvent(ConversationEvent.VoiceInputFinished)

        assertEquals("and now?", awaitMessages(controller, 1).single().userMessage.message)
        val started = controller.stateHolder.value.conversationId
        assertTrue("the send went to $started", started != null && started != id)
    }

    @Test
    fun theChatTakesTheHapticsSetInSettingsWhenThePageStartsAgain() {
        val controller = jobs.controllerWithAConversation().first
        val lifecycle = LifecycleRegistry()
        page(controller, null, lifecycle = lifecycle)
        lifecycle.resume()
        // Grok's haptics are on until they are turned off.
        until("haptics on") { controller.stateHolder.value.isGrokVibrationEnabled }
        // Turned off in settings while the page is stopped, they are off once it starts again.
        lifecycle.stop()
        runBlocking { (controller.authProvider as HapticPreferences).dataStore.edit(GrokHapticPreferenceUpdater(false, null)) }
        lifecycle.start()
        until("haptics off") { !controller.stateHolder.value.isGrokVibrationEnabled }
    }

    private fun awaitMessages(controller: ChatController, count: Int) = run {
        until("$count turns") { controller.stateHolder.value.let { it.messages.size == count && !it.isStreaming && it.messages.last().agentMessage?.message == ChatStandIn.REPLY } }
        controller.stateHolder.value.messages
    }

    private fun <T> ReceiveChannel<T>.next(): T {
        var got: T? = null
        until("an event") { tryReceive().getOrNull()?.also { got = it } != null }
        return got!!
    }
}
