package app.grok.homeandhistory

import ai.x.grok.until
import ai.x.grok.texts
import conversation.ConversationEvent.MessageActionClicked
import ai.x.grok.signInTestUser
import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.Density
import app.component.GrokComponentWrapper
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.semanticsNodes
import pellevo.AddResponseResponse
import org.robolectric.shadows.ShadowLooper
import stubserver.ChatStandIn
import stubserver.StandInServer

/** The Home page's chat: a message sent there shows on the screen with the server's reply (drawn as rich text), and the next one below it; regenerate answers the last one anew; a link in an answer opens, and sharing an answer opens the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ConversationMessagesTest {
    private val server = StandInServer.start().also { System.setProperty("grok.host", it.url); System.setProperty("grok.socket.host", it.socketUrl) }

    @After
    fun stop() = server.close()

    @Test
    fun aMessageSentFromHomeShowsWithItsReply() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val pager = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        val home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        pager.updateState(1, true)
        home.component.sendMessage("What is new?", true)
        val scene = ImageComposeScene(412, 915, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, LocalResources provides activity.resources) { activity.Content() }
        }
        val shown = mutableListOf<String>()
        val showUntil = { text: String ->
            until("$text shown") {
                scene.render(); ShadowLooper.idleMainLooper()
                shown.clear(); scene.semanticsOwners.forEach { shown += texts(it.unmergedRootSemanticsNode) }
                text in shown
            }
        }
        val startedUntil = { what: String ->
            var started: Intent? = null
            until(what) { scene.render(); started = shadowOf(activity).nextStartedActivity; started != null }
            started!!
        }
        try {
            showUntil(ChatStandIn.REPLY)
            assertTrue(shown.toString(), "What is new?" in shown && ChatStandIn.REPLY in shown)
            // A second message is added below the first turn (the server's echo of each message gives it its id).
            home.component.sendMessage("And then?", true)
            showUntil("And then?")
            assertTrue(shown.toString(), "What is new?" in shown && "And then?" in shown)
            // Regenerate asks again for the last message's answer: the same turns show, the last one answered anew.
            val chat = home.component.getConversationState().stateHolder
            until("second reply") { chat.value.messages.size == 2 && !chat.value.isStreaming && chat.value.messages.last().agentMessage != null }
            val answered = chat.value.messages.last().agentMessage!!.id
            // The new answer carries a link (the server's reply rewritten for this step).
            val add = server.routes.handlers.getValue("/pellevo.Chat/AddResponse")
            server.routes.handlers["/pellevo.Chat/AddResponse"] = { frames, headers ->
                add(frames, headers).map { frame -> AddResponseResponse.ADAPTER.decode(frame).let { r -> r.copy(model_response = r.model_response?.copy(message = "See [docs](https://docs.example)")).encodeByteString() } }
            }
            home.component.onEvent(MessageActionClicked(MessageActionClicked.MessageAction.Regenerate, null))
            until("regenerated reply") { chat.value.messages.last().agentMessage?.id.let { it != null && it != answered } }
            shown.clear(); showUntil("See docs")
            // Tapping the link opens it: the page hands a tapped link to the chat's event handler.
            val link = scene.semanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.flatMap { it.getLinkAnnotations(0, it.length) }.single().item
            link.linkInteractionListener!!.onClick(link)
            val opened = startedUntil("opened link")
            assertEquals(Intent.ACTION_VIEW to "https://docs.example", opened.action to opened.dataString)
            // Sharing the answer opens the share sheet: the page hands the chat's events to their handler.
            home.component.onEvent(MessageActionClicked(MessageActionClicked.MessageAction.Share, chat.value.messages.last().agentMessage!!.id))
            val started = startedUntil("share sheet")
            assertEquals(Intent.ACTION_CHOOSER, started.action)
            assertTrue(started.toString(), (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)).orEmpty().contains("/share/"))
        } finally {
            scene.close()
        }
        // The top bar (model, New chat, Settings, Upgrade) above the turns.
        assertEquals(listOf("grok-3", "New chat", "Settings", "Upgrade", "What is new?", ChatStandIn.REPLY, "And then?", "See docs"), shown)
    }
}
