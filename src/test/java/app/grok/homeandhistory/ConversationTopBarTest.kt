package app.grok.homeandhistory

import ai.x.grok.main.ActivityGraph
import ai.x.grok.main.GrokActivity
import ai.x.grok.signInTestUser
import ai.x.grok.until
import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.component.GrokComponentWrapper
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.imagefeed.GrokModelRepo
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
import org.robolectric.shadows.ShadowLooper
import pellevo.AddResponseRequest
import pellevo.CreateConversationAndRespondRequest
import pellevo.GetModelsRequest
import pellevo.GetModelsResponse
import pellevo.ModelInfo
import stubserver.ChatStandIn
import stubserver.StandInServer

/** The Home conversation's top bar, from the start: a model picked from its list is shown and used by the next message; Settings shows the settings screen; New chat empties the conversation; Upgrade and Claim profile open the upgrade and sign-in screens. */
@RunWith(RobolectricTestRunner::class)
class ConversationTopBarTest {
    private val server = StandInServer.start().also { System.setProperty("grok.host", it.url); System.setProperty("grok.socket.host", it.socketUrl) }

    @After
    fun stop() = server.close()

    private lateinit var activity: GrokActivity
    private lateinit var scene: ImageComposeScene
    private var frame = 0L

    /** Starts the app, drawn in a scene. */
    private fun start() {
        activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        scene = ImageComposeScene(412, 915, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, LocalResources provides activity.resources) { activity.Content() }
        }
    }

    private val screen get() = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance

    /** Turns the pager to its Home page: its conversation page. */
    private fun home(): ConversationChild {
        val pager = screen as DefaultGrokHomeAndHistoryPagerComponent
        pager.updateState(1, true)
        return ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
    }

    private fun shown(): List<String> = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.texts() }

    // Frames 100 ms apart, so the menu finishes its enter and exit animations.
    private fun settle() = repeat(10) { scene.render(++frame * 100_000_000); ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    private fun showUntil(what: String, done: (List<String>) -> Boolean) = until(what) { settle(); done(shown()) }

    /** Clicks the last clickable node showing [label] (a menu's item over the bar's button). */
    private fun click(label: String) {
        showUntil(label) { label in it }
        nodes().last { SemanticsActions.OnClick in it.config && label in it.texts() }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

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
            click("grok-4")
            click("grok-mini")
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

    /** Settings in the bar turns to the settings screen. */
    @Test
    fun settingsInTheBarShowsTheSettingsScreen() = runBlocking {
        signInTestUser()
        start()
        home()
        try {
            click("Settings")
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
            click("New chat")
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
            click("Upgrade")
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
            click("Skip")
            home()
            click("Claim profile")
            showUntil("the sign-in screen") { "Continue with Google" in it }
            assertTrue(screen is app.login.LoginComponent)
        } finally {
            scene.close()
        }
    }
}
