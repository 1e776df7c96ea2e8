package app.grok.homeandhistory

import ai.x.grok.standInServer
import ai.x.grok.main.ActivityGraph
import ai.x.grok.main.GrokActivity
import ai.x.grok.signInTestUser
import ai.x.grok.until
import android.content.Intent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.ImageComposeScene
import app.component.GrokComponentWrapper
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.imagefeed.GrokModelRepo
import app.imagefeed.ModelSelectorButton
import app.ui.click
import app.ui.scene
import app.ui.sceneOf
import app.ui.settle
import app.ui.texts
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
import pellevo.AddResponseRequest
import pellevo.CreateConversationAndRespondRequest
import pellevo.GetModelsRequest
import pellevo.GetModelsResponse
import pellevo.ModelInfo
import pellevo_v2.ModelMode
import stubserver.ChatStandIn

/** The Home conversation's top bar, from the start: a model picked from its list is shown and used by the next message; Settings shows the settings screen; New chat empties the conversation; Upgrade and Claim profile open the upgrade and sign-in screens. */
@RunWith(RobolectricTestRunner::class)
class ConversationTopBarTest {
    private val server = standInServer()

    @After
    fun stop() = server.close()

    private lateinit var activity: GrokActivity
    private lateinit var scene: ImageComposeScene

    /** Starts the app, drawn in a scene. */
    private fun start() {
        activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        scene = activity.scene()
    }

    private val screen get() = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance

    /** Turns the pager to its Home page: its conversation page. */
    private fun home(): ConversationChild {
        val pager = screen as DefaultGrokHomeAndHistoryPagerComponent
        pager.updateState(1, true)
        return ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
    }

    private fun showUntil(what: String, done: (List<String>) -> Boolean) = until(what) { scene.settle(); done(scene.texts()) }

    /**
     * The service offers two models with grok-4 its default: the bar shows it and the next message names it. The user
     * opens the list by the model's name and picks grok-mini: the bar shows it, it is stored in the selector's
     * preference store (read at the next start) and the next message names it.
     */
    @Test
    fun aModelPickedInTheBarIsShownStoredAndNamedByTheNextMessage() = runBlocking {
        val models = listOf("grok-4", "grok-mini").map { ModelInfo(model_id = it, name = it, enabled = true) }
        server.routes.unary("/pellevo.Models/GetModels", GetModelsRequest.ADAPTER, GetModelsResponse.ADAPTER) { _, _ -> GetModelsResponse(default_model_id = "grok-4", models = models) }
        val named = java.util.concurrent.CopyOnWriteArrayList<String>()
        val create = server.routes.handlers.getValue("/pellevo.Chat/CreateConversationAndRespond")
        server.routes.handlers["/pellevo.Chat/CreateConversationAndRespond"] = { frames, headers -> named += CreateConversationAndRespondRequest.ADAPTER.decode(frames.first()).model; create(frames, headers) }
        val add = server.routes.handlers.getValue("/pellevo.Chat/AddResponse")
        server.routes.handlers["/pellevo.Chat/AddResponse"] = { frames, headers -> named += AddResponseRequest.ADAPTER.decode(frames.first()).model; add(frames, headers) }
        signInTestUser()
        start()
        val home = home()
        try {
            showUntil("grok-4 in the bar") { "grok-4" in it }
            home.component.sendMessage("Hi", true)
            until("first message") { named.size == 1 }
            scene.click("grok-4")
            scene.click("grok-mini")
            showUntil("grok-mini in the bar") { "grok-mini" in it && "grok-4" !in it }
            val store = (((activity.slot.value.child!!.instance as ChildInstance).activityGraph as ActivityGraph).parentGraph.grokModelRepo.get() as GrokModelRepo).selector
            until("choice stored") { runBlocking { store.channels.factory.data.first()[store.preferenceKey] } == "grok-mini" }
            home.component.sendMessage("Hi again", true)
            until("second message") { named.size == 2 }
        } finally {
            scene.close()
        }
        assertEquals(listOf("grok-4", "grok-mini"), named.toList())
    }

    /** An enabled model button, its arrow shown but not highlighted, opens the list when tapped. */
    @Test
    fun anEnabledModelButtonNotHighlightedOpensOnATap() {
        var opened = 0
        val scene = sceneOf(RuntimeEnvironment.getApplication()) {
            ModelSelectorButton("grok-4", ModelMode.BASE, true, false, false, true, Modifier, TextStyle.Default) { opened++ }
        }
        try {
            scene.settle()
            listOf(PointerEventType.Press, PointerEventType.Release).forEach { scene.sendPointerEvent(it, Offset(12f, 12f)) }
            scene.settle()
        } finally {
            scene.close()
        }
        assertEquals(1, opened)
    }

    /** Settings in the bar turns to the settings screen. */
    @Test
    fun settingsInTheBarShowsTheSettingsScreen() = runBlocking {
        signInTestUser()
        start()
        home()
        try {
            scene.click("Settings")
            showUntil("the settings screen") { "Recently deleted" in it }
        } finally {
            scene.close()
        }
    }

    /** After a turn, New chat in the bar empties the conversation: its messages are gone and no conversation is open. */
    @Test
    fun newChatInTheBarEmptiesTheConversation() = runBlocking {
        signInTestUser()
        start()
        val home = home()
        val chat = home.component.getConversationState().stateHolder
        try {
            home.component.sendMessage("What is new?", true)
            showUntil(ChatStandIn.REPLY) { ChatStandIn.REPLY in it && "What is new?" in it }
            until("the turn ends") { !chat.value.isStreaming && chat.value.conversationId != null }
            scene.click("New chat")
            showUntil("an empty conversation") { "What is new?" !in it && ChatStandIn.REPLY !in it }
        } finally {
            scene.close()
        }
        assertEquals(null to 0, chat.value.let { it.conversationId to it.messages.size })
    }

    /** Upgrade in the bar opens the upgrade screen. */
    @Test
    fun upgradeInTheBarOpensTheUpgradeScreen() = runBlocking {
        signInTestUser()
        start()
        home()
        try {
            scene.click("Upgrade")
            showUntil("the upgrade screen") { "The top plan" in it }
            assertTrue(screen is app.billing.SuperGrokWithUpgradeComponent)
        } finally {
            scene.close()
        }
    }

    /** Not signed in (the login's Skip), Claim profile in the bar opens the sign-in screen. */
    @Test
    fun claimProfileInTheBarOpensSignIn() = runBlocking {
        start()
        try {
            scene.click("Skip")
            home()
            scene.click("Claim profile")
            showUntil("the sign-in screen") { "Continue with Google" in it }
            assertTrue(screen is app.login.LoginComponent)
        } finally {
            scene.close()
        }
    }
}
