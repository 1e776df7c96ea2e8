package app.task.form

import ai.x.grok.standInServer
import ai.x.grok.grpcAt
import ai.x.grok.main.GrokActivity
import ai.x.grok.signInTestUser
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.chat.DefaultGrokHistoryRoot
import app.chat.list.State
import app.chat.list.confirmationState
import app.component.GrokComponentWrapper
import app.grok.homeandhistory.Child
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.tasks.GetUserTasksCall
import app.ui.click
import app.ui.scene
import app.ui.semanticsNodes
import app.ui.settle
import app.ui.texts
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pellevo_v2.GrpcGrokTasksClient

/** The History page's Tasks (shown while the tasks gate is on) opens the tasks page; its new-task button opens the editor; a title and prompt typed into it and Save create the task, which the page then lists. */
@RunWith(RobolectricTestRunner::class)
class SaveTaskCoroutineTest {
    private val server = standInServer()

    @After
    fun stop() = server.close()

    @Test
    fun savingANewTaskInTheEditorCreatesItOnTheServerAndClosesTheForm() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val pager = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        // The History page, whose Tasks button opens the history root's tasks entry.
        pager.updateState(0, true)
        val root = (pager.childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot
        val scene = activity.scene()
        val tasks = GrpcGrokTasksClient(grpcAt(server.url))
        try {
            // The tasks item shows while the tasks gate is on; the config stand-in answers every gate off.
            val screen = (root.activeStack.value.active.instance as app.chat.HistoryChild).component as history.HistoryScreen
            val list = (screen.component.childSlot.value.active.instance as history.HistoryChild.Chat).component
            assertTrue("Tasks" !in scene.texts())
            list.confirmationState.value = State(true)
            scene.click("Tasks")
            scene.click("New task")
            val fields = scene.semanticsNodes().filter { SemanticsActions.SetText in it.config }
            fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("Reminder"))
            fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("remind me"))
            scene.click("Save")
            repeat(50) { if (GetUserTasksCall()(tasks).tasks.isEmpty()) scene.settle() }
            assertEquals(listOf("Reminder" to "remind me"), GetUserTasksCall()(tasks).tasks.map { it.task!!.name to it.task!!.prompt })
            // The saved form closes.
            repeat(50) { if (scene.semanticsNodes().any { SemanticsActions.SetText in it.config }) scene.settle() }
            assertEquals(emptyList<SemanticsNode>(), scene.semanticsNodes().filter { SemanticsActions.SetText in it.config })
            // The saved task changed the page's tasks (the overlay's onTaskChanged): the page loads them again and lists it.
            repeat(50) { if ("Reminder" !in scene.texts()) scene.settle() }
            assertTrue("Reminder" in scene.texts())
        } finally {
            scene.close()
        }
    }
}
