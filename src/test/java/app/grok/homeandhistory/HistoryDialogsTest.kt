package app.grok.homeandhistory

import ai.x.grok.signInTestUser
import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import app.component.GrokComponentWrapper
import app.grok.ClientHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pellevo.CreateConversationRequest
import pellevo.ListConversationsRequest
import pellevo.UpdateConversationRequest
import stubserver.StandInServer
import kotlinx.coroutines.Dispatchers

/** On the History page, a row menu's Delete and Rename open their dialogs, whose confirm changes the server's conversations; the list's end loads its next page; Settings opens the settings. */
@RunWith(RobolectricTestRunner::class)
class HistoryDialogsTest {
    private val server = StandInServer.start().also { System.setProperty("grok.host", it.url); System.setProperty("grok.socket.host", it.socketUrl) }

    @After
    fun stop() = server.close()

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
    }

    private var frame = 0L

    // Frames 100 ms apart, so menus and dialogs finish their enter and exit animations.
    private fun ImageComposeScene.settle() = repeat(10) { render(++frame * 100_000_000); ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    /** Clicks the first clickable node showing [label]. */
    private fun ImageComposeScene.click(label: String) {
        settle()
        nodes().last { SemanticsActions.OnClick in it.config && label in it.texts() }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun theRowMenuDeletesAndRenamesConversations() = runBlocking {
        signInTestUser()
        val chat = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()).chatClient()
        repeat(2) { chat.CreateConversation().executeBlocking(CreateConversationRequest()) }
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val root = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value
        (root.active.instance as DefaultGrokHomeAndHistoryPagerComponent).updateState(0, true)
        val scene = ImageComposeScene(412, 915, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, LocalResources provides activity.resources) { activity.Content() }
        }
        val list = { chat.ListConversations().executeBlocking(ListConversationsRequest()).conversations }
        try {
            repeat(50) { if (scene.nodes().none { it.texts() == listOf("\u22EF") }) scene.settle() }
            scene.click("\u22EF")
            scene.click("Delete")
            scene.click("Delete")
            repeat(50) { if (list().size != 1) scene.settle() }
            scene.click("\u22EF")
            scene.click("Rename")
            scene.nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Trip plans"))
            scene.click("Rename")
            repeat(50) { if (list().firstOrNull()?.title != "Trip plans") scene.settle() }
        } finally {
            scene.close()
        }
        assertEquals(listOf("Trip plans"), list().map { it.title })
    }

    /** The History page's Settings button opens the settings over the history. */
    @Test
    fun settingsOpenFromTheHistoryPage() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val root = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value
        val pager = root.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        pager.updateState(0, true)
        val history = (pager.childSlots.value.items[0].instance as Child.History).historyChild as app.chat.DefaultGrokHistoryRoot
        val scene = ImageComposeScene(412, 915, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, LocalResources provides activity.resources) { activity.Content() }
        }
        try {
            scene.click("Settings")
            repeat(50) { if (scene.nodes().none { "Data controls" in it.texts() }) scene.settle() }
            assertTrue(history.activeStack.value.active.instance is app.chat.SettingsChild)
            assertTrue(scene.nodes().any { "Data controls" in it.texts() })
        } finally {
            scene.close()
        }
    }

    /** Scrolled to its end, the conversation list loads the server's next page: the oldest of 61 conversations shows. */
    @Test
    fun theListLoadsItsNextPageAtItsEnd() = runBlocking {
        signInTestUser()
        val chat = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()).chatClient()
        val first = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(first, "First of many"))
        repeat(60) { chat.CreateConversation().executeBlocking(CreateConversationRequest()) }
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val root = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value
        (root.active.instance as DefaultGrokHomeAndHistoryPagerComponent).updateState(0, true)
        val scene = ImageComposeScene(412, 915, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, LocalResources provides activity.resources) { activity.Content() }
        }
        val shown = { scene.nodes().any { "First of many" in it.texts() } }
        try {
            repeat(50) { if (scene.nodes().none { "Stand-in conversation" in it.texts() }) scene.settle() }
            repeat(30) {
                if (!shown()) {
                    scene.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
                    scene.settle()
                }
            }
            assertTrue(shown())
        } finally {
            scene.close()
        }
    }
}
