/*
 * Turns a task's title, prompt, recurrence and options into a CreateTaskRequest and runs it
 * through the client's CreateTask call, returning that call's result. Each Recurrence subtype
 * picks a TaskCadence and formats its time, and its date where it has one, with TaskFormatting.
 * The options choose the notification channel and the model mode. The built request is logged at
 * info level before it is sent.
 */
package app.tasks

import android.util.Log
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.IntervalRecurrence
import app.grok.tasks.AnnualTaskSchedule
import app.grok.tasks.OnceRecurrence
import app.grok.tasks.Recurrence
import app.grok.tasks.TaskFormatting
import app.grok.tasks.TaskOptions
import app.grok.tasks.WeeklyRecurrence
import app.util3.AppUtils
import pellevo_v2.CreateTaskRequest
import pellevo_v2.GrokTasksClient
import pellevo_v2.ModelMode
import pellevo_v2.NotificationUiOption
import pellevo_v2.TaskCadence

class CreateTaskCall(
    private val title: String,
    private val prompt: String,
    private val schedule: Recurrence,
    private val options: TaskOptions
) {
    /**
     * IntervalRecurrence is sent with a monthly cadence and its interval as the day of the month.
     * Weekly days shift up by one ordinal and the last one wraps to zero, so ordinal 0 sends 1,
     * ordinal 5 sends 6 and ordinal 6 sends 0.
     */
    suspend operator fun invoke(client: GrokTasksClient) = client.CreateTask().execute(
        request = CreateTaskRequest(
            text = prompt,
            name = title,
            schedule = when (val unwrappedSchedule = schedule) {
                is AnnualTaskSchedule -> AppUtils.createTaskSchedule(
                    frequency = TaskCadence.TASK_CADENCE_ONCE_ANNUALLY,
                    time = TaskFormatting.formatHourMinute(unwrappedSchedule.time),
                    date = TaskFormatting.formatWithFormatter(unwrappedSchedule.date)
                )

                is DailyTaskSchedule -> AppUtils.createTaskSchedule(
                    frequency = TaskCadence.TASK_CADENCE_ONCE_DAILY,
                    time = TaskFormatting.formatHourMinute(unwrappedSchedule.time)
                )

                is IntervalRecurrence -> AppUtils.createTaskSchedule(
                    frequency = TaskCadence.TASK_CADENCE_ONCE_MONTHLY,
                    time = TaskFormatting.formatHourMinute(unwrappedSchedule.time),
                    dayOfMonth = unwrappedSchedule.interval
                )

                is OnceRecurrence -> AppUtils.createTaskSchedule(
                    frequency = TaskCadence.TASK_CADENCE_ONCE,
                    time = TaskFormatting.formatHourMinute(unwrappedSchedule.time),
                    date = TaskFormatting.formatWithFormatter(unwrappedSchedule.date)
                )

                is WeeklyRecurrence -> AppUtils.createTaskSchedule(
                    frequency = TaskCadence.TASK_CADENCE_ONCE_WEEKLY,
                    time = TaskFormatting.formatHourMinute(unwrappedSchedule.time),
                    dayOfWeek = (unwrappedSchedule.day.ordinal + 1).takeIf { it < 7 } ?: 0
                )
            },
            uiOption = when {
                // Both flags give DEFAULT, a single flag gives its own option, and neither gives
                // OFF.
                options.appNotify && options.emailNotify -> NotificationUiOption.DEFAULT
                options.appNotify -> NotificationUiOption.APP_ONLY
                options.emailNotify -> NotificationUiOption.EMAIL_ONLY
                else -> NotificationUiOption.OFF
            },
            modelMode = when (options.mode.ordinal) {
                // Mapping is by position, so options.mode's constants must keep this order, and
                // any ordinal past 3 throws NoWhenBranchMatchedException.
                0 -> ModelMode.BASE
                1 -> ModelMode.THINK
                2 -> ModelMode.DEEPSEARCH
                3 -> ModelMode.IMAGEGEN
                else -> throw NoWhenBranchMatchedException()
            }
        ).also { Log.i("MyTest", it.toString()) }
    )
}
