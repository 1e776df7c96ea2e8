/*
 * Backs a task create-or-edit form. The form state lives in a MutableStateFlow; the change
 * handlers update it, and a save launches SaveTaskCoroutine, which reads and updates that same
 * flow and sends errors into the effects channel. The initial state is taken from the state keeper
 * if one was saved, otherwise from the passed task, otherwise from defaults. The state keeper is
 * then registered to write back the flow's current value. Saves run in a coroutine scope tied to
 * the component's lifecycle.
 */
package app.task.form

import app.task.form.GrokTaskUpsertComponent.Callbacks as TaskDispatcher
import app.cache.ResultCache
import app.grok.tasks.CardContent
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import app.tasks.TaskRepository
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TaskUpsertComponent(
    ctx: ComponentContext,
    task: CardContent?,
    internal val callbacks: TaskDispatcher,
    internal val taskRepository: TaskRepository,
    private val preferences: ResultCache,
    internal val permissionRequester: PermissionLauncher,
    mainContext: CoroutineContext
) : GrokTaskUpsertComponent, ComponentContext by ctx {
    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so later saves can still
     * launch.
     */
    private val scope =
        coroutineScope(mainContext + SupervisorJob())

    internal val state: MutableStateFlow<TaskFormState> =
        MutableStateFlow(
            stateKeeper.consume(
                key = "state",
                strategy = TaskFormState.serializer()
            ) ?: task?.let {
                TaskFormState(
                    isNewTask = false,
                    title = it.title,
                    prompt = it.prompt,
                    recurrence = it.recurrence,
                    settings = it.settings,
                    isSavingInProgress = false
                )
            } ?: run {
                // A new task starts blank, runs daily at the time stored in preferences, and has
                // notifications and haptics turned on.
                TaskFormState(
                    isNewTask = true,
                    title = "",
                    prompt = "",
                    recurrence = DailyTaskSchedule(atTime = preferences.taskSchedule),
                    settings =
                        TaskOptions(
                            mode = TaskMode.BASIC,
                            requestNotifications = true,
                            enableHaptics = true
                        )
                )
            }
        ).also { flow ->
            // Persist the latest state whenever the component's state is saved.
            stateKeeper.register(key = "state", strategy = TaskFormState.serializer()) { flow.value }
        }
    /**
     * CONFLATED keeps only the newest unread error, so a send never suspends and an older unread
     * error is replaced.
     */
    internal val effects = Channel<ErrorEffect>(Channel.CONFLATED)

    // The form's handlers, as the first commit's editor binds them (its function-reference kinds
    // 17, 20, 25 and 26).
    fun onTitleChange(title: String) = state.update { it.copy(title = title) }

    fun onPromptChange(prompt: String) = state.update { it.copy(prompt = prompt) }

    /** Closes the form through its one callback, the one a save calls. */
    fun onDismissRequest() = callbacks.onTaskUpserted()

    fun onSaveClick() {
        // Each click launches a new save; SaveTaskCoroutine drops any save that starts while
        // another is still in progress.
        scope.launch { SaveTaskCoroutine(this@TaskUpsertComponent)() }
    }
}
