package app.task.form

import ai.x.grok.main.GrokActivity
import ai.x.grok.signInTestUser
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
import app.chat.DefaultGrokHistoryRoot
import app.chat.ScreenOpener
import app.component.GrokComponentWrapper
import app.grok.homeandhistory.Child
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.tasks.GetUserTasksCall
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.shadows.ShadowLooper
import pellevo_v2.GrpcGrokTasksClient
import stubserver.StandInServer

/** On the tasks page, the new-task button opens the editor; a title and prompt typed into it and Save create the task, which the page then lists. */
@RunWith(RobolectricTestRunner::class)
class SaveTaskCoroutineTest {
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

    private fun ImageComposeScene.settle() = repeat(10) { render(++frame * 100_000_000); ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    /** Waits for, then clicks, the last clickable node that shows [label] or is described by it. */
    private fun ImageComposeScene.click(label: String) {
        fun target() = nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config &&
            (label in n.texts() || n.children.any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) }
        repeat(50) { if (target() == null) settle() }
        target()!!.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun savingANewTaskInTheEditorCreatesItOnTheServerAndClosesTheForm() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val pager = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        // The History page, with the history root's tasks entry open.
        pager.updateState(0, true)
        val root = (pager.childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot
        ScreenOpener(root, 1).invoke()
        val scene = ImageComposeScene(412, 915, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration, LocalResources provides activity.resources) { activity.Content() }
        }
        val tasks = GrpcGrokTasksClient(GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()).baseUrl(server.url).build())
        try {
            scene.click("New task")
            val fields = scene.nodes().filter { SemanticsActions.SetText in it.config }
            fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("Reminder"))
            fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("remind me"))
            scene.click("Save")
            repeat(50) { if (GetUserTasksCall()(tasks).tasks.isEmpty()) scene.settle() }
            assertEquals(listOf("Reminder" to "remind me"), GetUserTasksCall()(tasks).tasks.map { it.task!!.name to it.task!!.prompt })
            // The saved form closes.
            repeat(50) { if (scene.nodes().any { SemanticsActions.SetText in it.config }) scene.settle() }
            assertEquals(emptyList<SemanticsNode>(), scene.nodes().filter { SemanticsActions.SetText in it.config })
            // The page lists its tasks as it opens: opened again, it shows the new one.
            root.onBack()
            ScreenOpener(root, 1).invoke()
            repeat(50) { if (scene.nodes().none { "Reminder" in it.texts() }) scene.settle() }
            assertTrue(scene.nodes().any { "Reminder" in it.texts() })
        } finally {
            scene.close()
        }
    }
}
