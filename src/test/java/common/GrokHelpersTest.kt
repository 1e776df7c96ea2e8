/*
 * Tests two mappers in GrokHelpers. One turns a conversation's responses into turns; the other
 * turns a TaskWithSchedule plus task results into a task card's state, recurrence and options. The
 * last test ties CreateTaskCall to the second mapper. A reflective GrpcCall proxy records the
 * CreateTaskRequest passed to execute, its uiOption is stored on a saved task, and mapping that
 * task must return the flags that were sent.
 */
package common

import ai.x.grok.answering
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.IntervalRecurrence
import app.grok.tasks.OnceRecurrence
import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import app.grok.tasks.WeeklyRecurrence
import kotlin.time.toKotlinInstant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import app.tasks.CreateTaskCall
import com.squareup.wire.GrpcCall
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.FileMetadata
import pellevo_v2.CreateTaskRequest
import pellevo_v2.GrokTasksClient
import pellevo_v2.ModelMode
import pellevo_v2.NotificationUiOption
import pellevo_v2.Task
import pellevo_v2.TaskCadence
import pellevo_v2.TaskResult
import pellevo_v2.TaskResultStatus
import pellevo_v2.TaskSchedule
import pellevo_v2.TaskWithSchedule
import taskmodel.CompletedState
import taskmodel.ErrorState
import taskmodel.PausedState
import taskmodel.UpcomingState
import pellevo.Response

/** A conversation's responses become its turns; a task's schedule and options become a task card's. */
@RunWith(RobolectricTestRunner::class)
class GrokHelpersTest {
    /**
     * ignoreUnknownKeys lets response and card JSON carry fields their types do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun followsTheLatestBranchAndPairsPromptsWithTheirLatestReply() {
        // This is the only card typed citation_card; the second card has only an id and does not
        // appear among the reply's citation cards.
        val card = """{"id":"c1","type":"citation_card","summary":"s","title":"t"}"""
        val responses = listOf(
            Response(response_id = "u1", message = "hi", sender = "human",
                file_attachments_metadata = listOf(FileMetadata(file_metadata_id = "f1", file_uri = "users/f1.png"))),
            Response(response_id = "a1", message = "old", parent_response_id = "u1", sender = "assistant"),
            Response(response_id = "a2", message = "hello", parent_response_id = "u1", sender = "assistant",
                card_attachments_json = listOf(card, """{"id":"x"}""")),
            Response(response_id = "u2", message = "more", parent_response_id = "a2", sender = "human"),
        )

        val turns = GrokHelpers.mapResponsesToTurns(json, "conv", null, responses)

        // a1 is a sibling branch: the chain from the last response runs u2 -> a2 -> u1.
        assertEquals(listOf("u1_a2", "u2"), turns.map { it.id })
        assertEquals("https://assets.example/users/f1.png", turns[0].user.attachments.single().url)
        val reply = turns[0].assistant!!
        assertEquals("hello", reply.content)
        assertEquals(4f / 3f, reply.aspectRatio)
        assertEquals(listOf("s"), reply.citationCards.values.map { it.summary })
        // u2 has no reply after it, so its turn keeps its own response id and its assistant is
        // null.
        assertNull(turns[1].assistant)
    }

    /**
     * The tasks list reads each task from its first schedule: paused before a failed result for
     * that schedule, before completed, before upcoming (which needs a next run); the cadence with
     * its time and day (weekly 0 is Sunday, 1..7 else), and a task whose state or cadence cannot be
     * read is dropped; the notification option sets the two notify flags.
     */
    @Test
    fun aTaskIsReadFromItsFirstScheduleOrDropped() {
        // This next_run is converted with toKotlinInstant for the upcoming state.
        val next = java.time.Instant.ofEpochSecond(100)
        val active = Task(task_id = "t", is_active = true)
        val daily = TaskSchedule(schedule_id = "s1", is_enabled = true, next_run = next, time_of_day = "09:30",
            task_cadence = TaskCadence.TASK_CADENCE_ONCE_DAILY)
        // map defaults to the active task and no results, so each assertion changes only the part
        // it tests.
        fun map(vararg schedules: TaskSchedule, task: Task? = active, results: List<TaskResult> = emptyList()) =
            GrokHelpers.mapTaskWithSchedule(TaskWithSchedule(task, schedules.toList()), results)
        fun failed(id: String, error: String) = TaskResult(schedule_id = id, status = TaskResultStatus.TASK_RESULT_ERROR, error = error)
        // done is completed but still enabled and has a next run, so it separates the paused,
        // error and completed cases.
        val done = daily.copy(is_completed = true)

        // The inactive task reads as paused even though s1 has a failed result, so paused is
        // checked before error.
        assertEquals(PausedState, map(done, task = active.copy(is_active = false), results = listOf(failed("s1", "x")))!!.state)
        // Only the failure whose schedule_id is s1 counts, so the message is "boom" and not
        // "other".
        assertEquals(ErrorState("boom"), map(done, results = listOf(failed("s2", "other"), failed("s1", "boom")))!!.state)
        // A failure for another schedule is ignored, so the completed schedule gives
        // CompletedState.
        assertEquals(CompletedState, map(done, results = listOf(failed("s2", "other")))!!.state)
        // Only the first schedule is read. The disabled daily one is not completed and has a next
        // run, so the task is upcoming, although done comes second.
        assertEquals(UpcomingState(next.toKotlinInstant(), true), map(daily.copy(is_enabled = false), done)!!.state)
        // An upcoming schedule without next_run has no state to show, so the whole task is
        // dropped.
        assertNull(map(daily.copy(next_run = null)))
        // A list with no schedules, or a missing task on the next line, also drops the task.
        assertNull(map())
        assertNull(map(daily, task = null))

        val at = LocalTime(9, 30)
        val weekly = daily.copy(task_cadence = TaskCadence.TASK_CADENCE_ONCE_WEEKLY)
        // "09:30" becomes LocalTime(9, 30), the time every cadence below carries.
        assertEquals(DailyTaskSchedule(at), map(daily)!!.recurrence)
        // day_of_week 0 maps to Sunday and 3 to Wednesday; 8 is out of range, and a missing day
        // drops the task.
        assertEquals(WeeklyRecurrence(at, DayOfWeek.SUNDAY), map(weekly.copy(day_of_week = 0))!!.recurrence)
        assertEquals(WeeklyRecurrence(at, DayOfWeek.WEDNESDAY), map(weekly.copy(day_of_week = 3))!!.recurrence)
        assertNull(map(weekly.copy(day_of_week = 8)))
        assertNull(map(weekly))
        val monthly = daily.copy(task_cadence = TaskCadence.TASK_CADENCE_ONCE_MONTHLY)
        // A monthly cadence takes day_of_month, here 14, as IntervalRecurrence's second value;
        // without it the task is dropped.
        assertEquals(IntervalRecurrence(at, 14), map(monthly.copy(day_of_month = 14))!!.recurrence)
        assertNull(map(monthly))
        // A day_of_year in year-month-day form becomes a LocalDate. Text such as "March" cannot be
        // parsed and drops the task.
        val once = daily.copy(task_cadence = TaskCadence.TASK_CADENCE_ONCE, day_of_year = "2026-03-01")
        assertEquals(OnceRecurrence(at, LocalDate(2026, 3, 1)), map(once)!!.recurrence)
        assertNull(map(once.copy(day_of_year = "March")))
        // A time such as "9h" cannot be parsed, and the weekday cadence gives no recurrence here,
        // so both tasks are dropped.
        assertNull(map(daily.copy(time_of_day = "9h")))
        assertNull(map(daily.copy(task_cadence = TaskCadence.TASK_CADENCE_ONCE_WEEKDAY)))

        // model_mode THINK gives TaskMode.THINK. With no notification option set, both flags are
        // true, while ON_FAILURE turns only the first one off.
        assertEquals(TaskOptions(TaskMode.THINK, true, true), map(daily, task = active.copy(model_mode = ModelMode.THINK))!!.options)
        val onFailure = active.copy(notification_method = NotificationUiOption.NOTIFICATION_UI_OPTION_ON_FAILURE)
        assertEquals(TaskOptions(TaskMode.BASIC, false, true), map(daily, task = onFailure)!!.options)
    }

    /**
     * A task's notification choice reads back as it was saved: the option CreateTaskCall sends for
     * each pair of flags, held by the saved task, gives the same two flags in the tasks list.
     */
    @Test
    fun aSavedTasksNotificationChoiceReadsBackTheSame() = runBlocking {
        // sent holds the request the proxy's execute received and is read after each
        // CreateTaskCall.
        var sent: CreateTaskRequest? = null
        // The proxy answers execute with an empty TaskWithSchedule and returns null for every
        // other GrpcCall method.
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GrpcCall::class.java)) { _, method, args ->
            if (method.name == "execute") TaskWithSchedule().also { sent = args[0] as CreateTaskRequest } else null
        } as GrpcCall<*, *>
        val client = answering<GrokTasksClient>(call)
        val schedule = TaskSchedule(schedule_id = "s1", is_enabled = true, next_run = java.time.Instant.ofEpochSecond(100),
            time_of_day = "09:00", task_cadence = TaskCadence.TASK_CADENCE_ONCE_DAILY)
        // Each of the four combinations of the app and email flags is sent and read back.
        for (options in listOf(true to true, true to false, false to true, false to false).map { (app, email) -> TaskOptions(TaskMode.BASIC, app, email) }) {
            CreateTaskCall("t", "p", DailyTaskSchedule(LocalTime(9, 0)), options)(client)
            // Only the request's uiOption is copied into the saved task, so both flags must
            // survive through that one field.
            val saved = Task(task_id = "t", is_active = true, notification_method = sent!!.uiOption)
            // With the daily schedule and no results the mapper returns a card, and its options
            // must equal what was sent.
            assertEquals(options, GrokHelpers.mapTaskWithSchedule(TaskWithSchedule(saved, listOf(schedule)), emptyList())!!.options)
        }
    }
}
