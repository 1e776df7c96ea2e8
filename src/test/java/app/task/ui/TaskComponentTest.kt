package app.task.ui

import ai.x.grok.grpcAt
import app.core.MfaVerificationFailedState
import app.grok.tasks.CardContent
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import app.tasks.TaskStateHolder
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo_v2.GrpcGrokTasksClient
import stubserver.StandInServer

class TaskComponentTest {
    private val server = StandInServer.start()
    private val tasks = GrpcGrokTasksClient(
        grpcAt(server.url)
    )

    @After
    fun stop() = server.close()

    /**
     * The Unconfined dispatcher runs the component's coroutines on the calling thread until their
     * first suspension.
     */
    private fun component(task: CardContent) = TaskComponent(
        DefaultComponentContext(LifecycleRegistry()), task, MfaVerificationFailedState(null), TaskStateHolder(tasks),
        Dispatchers.Unconfined,
    )

    /**
     * A daily 09:00 card with fixed name, prompt and options; only the ids vary.
     */
    private fun card(taskId: String, scheduleId: String) = CardContent(
        taskId, scheduleId, "Reminder", "remind me", DailyTaskSchedule(LocalTime(9, 0)),
        TaskOptions(TaskMode.BASIC, requestNotifications = true, enableHaptics = true), isActive = true,
    )

    @Test
    fun failedLoadKeepsTheNextPageForARetry() = runBlocking {
        val component = component(card("gone", "gone-schedule"))

        // Waits up to ten seconds for a state that is not loading more.
        val state = withTimeout(10_000) { component.stateFlow.first { !it.isLoadingMore } }
        // After the failed load the next page is still 0 and canLoadMore is still true, so a retry
        // asks for the same page again.
        assertEquals(0, state.nextPage)
        assertTrue(component.state.value.canLoadMore)
    }
}
