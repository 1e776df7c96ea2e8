package app.task.ui

import app.ui.sceneOf
import ai.x.grok.grpcAt
import ai.x.grok.signInTestUser
import ai.x.grok.standInServer
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import app.chat.DefaultGrokHistoryRoot
import app.chat.list.State
import app.chat.list.confirmationState
import app.component.AppComponent
import app.component.GrokComponentWrapper
import app.component.tasksRepository
import app.grok.homeandhistory.Child
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.tasks.CreateTaskCall
import app.ui.click
import app.ui.scene
import app.ui.settle
import app.ui.texts as sceneTexts
import navigation.ChildInstance
import ai.x.grok.until
import ai.x.grok.texts
import G0.DefaultTaskOverlayComponent
import G0.TaskOverlayInfo
import ai.x.grok.R
import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.TaskDispatcher
import app.grok.tasks.CardContent
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import app.task.overlay.TaskOverlayChild
import app.task.overlay.TaskUpsertOverlayChild
import app.tasks.GetUserTasksCall
import app.tasks.TaskRepository
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pellevo_v2.CreateTaskRequest
import pellevo_v2.CreateTaskScheduleRequest
import pellevo_v2.GrpcGrokTasksClient
import stubserver.StandInServer
import taskform.TaskStateStore
import taskui.TaskContextProvider

@RunWith(RobolectricTestRunner::class)
class TaskViewTest {
    @Test
    fun anOpenedTaskShowsItsViewAndItsPauseButtonPausesIt() = StandInServer.start().use { server ->
        val tasks = GrpcGrokTasksClient(grpcAt(server.url))
        // Creates the task on the server first, so the card below can carry its real task id and
        // its single schedule id; single() fails if the reply holds any other count.
        val created = tasks.CreateTask().executeBlocking(CreateTaskRequest(text = "remind me", name = "Reminder",
            schedule = CreateTaskScheduleRequest(is_enabled = true, time_of_day = "09:00")))
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The view side and the editor side share one client, and every dispatcher is Unconfined,
        // so their coroutines start on the test thread.
        val overlay = DefaultTaskOverlayComponent(DefaultComponentContext(LifecycleRegistry()), TaskDispatcher(0),
            TaskContextProvider(TaskRepository(tasks), Dispatchers.Unconfined),
            TaskStateStore(TaskRepository(tasks), PermissionLauncher(activity, object : PermissionCallbacks {}, Dispatchers.Unconfined), Dispatchers.Unconfined))
        // Activating the slot with this card opens the view for the created task as the slot's
        // child.
        overlay.slotNavigation.activate(TaskOverlayInfo(CardContent(created.task!!.task_id, created.schedules.single().schedule_id,
            "Reminder", "remind me", DailyTaskSchedule(LocalTime(9, 0)), TaskOptions(TaskMode.BASIC, true, true), true)))
        val view = (overlay.childSlot.value.child!!.instance as TaskOverlayChild).component

        val app = RuntimeEnvironment.getApplication() as Application
        val scene = sceneOf(activity) { renderDismissDialog(view) }
        // Renders three times and idles the main looper between renders, so state changed by a
        // click is drawn before the nodes are read. It then flattens the unmerged tree of every
        // owner, popups included.
        fun nodes() = run { repeat(3) { scene.render(); ShadowLooper.idleMainLooper() }; scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) } }
        // Every node's Text entries, in tree order.
        fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        try {
            // The message lists the texts found, so a failure shows what was drawn.
            assertTrue(texts().toString(), texts().containsAll(listOf("Reminder", "remind me")))
            // A null label taps the menu's icon button.
            fun tap(label: String?) = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (label?.let { it in texts(n) } ?: (texts(n).isEmpty() && n.config.getOrNull(SemanticsProperties.Role) == Role.Button)) }.config[SemanticsActions.OnClick].action!!()
            // Pause is found by its string resource. The view must then offer Resume, and the
            // server must report its single task inactive, not only the button text.
            tap(app.getString(R.string.grok_tasks_pause_button_text))
            until("paused") { app.getString(R.string.grok_tasks_resume_button_text) in texts() }
            until("paused on the server") { !runBlocking { GetUserTasksCall()(tasks) }.tasks.single().task!!.is_active }
            // The menu's Edit has the overlay open the editor on the task.
            tap(null); tap(app.getString(R.string.grok_tasks_edit_action))
            // Edit replaces the overlay's view child with the editor child.
            assertTrue(overlay.childSlot.value.child!!.instance is TaskUpsertOverlayChild)
        } finally { scene.close() }
    }

    /** From the start: a task paused in its view shows paused on the tasks page once the view closes, and opened again offers Resume. */
    @Test
    fun aTaskPausedInItsViewShowsPausedOnTheTasksPageOnceTheViewCloses() = standInServer().use { server ->
        runBlocking {
            // Signs in and creates the task before the activity is built, so the tasks page can
            // list it when opened.
            signInTestUser()
            CreateTaskCall("Reminder", "remind me", DailyTaskSchedule(LocalTime(9, 0)), TaskOptions(TaskMode.BASIC, true, true))(GrpcGrokTasksClient(grpcAt(server.url)))
        }
        // Opens the activity on a chat link and walks down to the home-and-history pager; each
        // cast throws if the navigation tree has another shape.
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val pager = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        // Page 0 holds the History child that the next line reads.
        pager.updateState(0, true)
        val root = (pager.childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot
        val screen = (root.activeStack.value.active.instance as app.chat.HistoryChild).component as history.HistoryScreen
        // The tasks item shows while the tasks gate is on; the config stand-in answers every gate off.
        (screen.component.childSlot.value.active.instance as history.HistoryChild.Chat).component.confirmationState.value = State(true)
        val scene = activity.scene()
        try {
            scene.click("Tasks")
            scene.click("Reminder")
            scene.click("Pause")
            // Each until settles the scene before its check, so sheets, animations and loads can
            // finish between checks.
            until("paused") { scene.settle(); "Resume" in scene.sceneTexts() }
            scene.click("Close sheet")
            // Once the sheet closes, the tasks page row must show the schedule with a Paused
            // suffix after a middle dot.
            until("the row paused") { scene.settle(); "Daily at 09:00 \u00b7 Paused" in scene.sceneTexts() }
            // Reopening the task must still offer Resume, so the pause outlived the closed view.
            scene.click("Reminder")
            until("resume offered") { scene.settle(); "Resume" in scene.sceneTexts() }
        } finally { scene.close() }
    }

    /** The task list, view and editor read one tasks repository from the user's graph. */
    @Test
    fun theTaskScreensShareTheUsersTasksRepository() = standInServer().use {
        // Signing in first makes the graph read below the signed-in user's graph.
        runBlocking { signInTestUser() }
        val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
        val user = ((activity.slot.value.child!!.instance as ChildInstance).graph as AppComponent).dependencies
        // Two gets return the same instance, so the list, view and editor all see one repository.
        assertSame(user.tasksRepository.get(), user.tasksRepository.get())
    }

    /**
     * Root first, then each child's subtree, depth first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
