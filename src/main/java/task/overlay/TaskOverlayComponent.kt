package task.overlay

import G0.DefaultTaskOverlayComponent
import G0.TaskOverlayInfo
import app.analytics.TaskDispatcher
import app.component.ComponentEnvironment
import app.coroutines.WorkContext
import app.grok.tasks.CardContent
import app.task.overlay.TaskOverlayChild
import app.tasks.actions.TaskActionBinding
import app.tasks.data.TaskRepository
import app.tasks.store.TaskStoreFactory
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.OverlayPresenter

/**
 * A page of the tasks screen: the user's scheduled tasks, loaded from the tasks service when the
 * page starts. A task bound from the list opens in the task overlay over the page; back closes it.
 */
class TaskOverlayComponent(
    componentContext: ComponentEnvironment,
    val actions: TaskActionBinding,
    val repository: TaskRepository,
    workContext: WorkContext?,
    storeFactory: TaskStoreFactory,
) : TaskOverlay, ComponentEnvironment by componentContext {
    /** Ends with the page's lifecycle; one failed load does not cancel the others. */
    @JvmField val scope = coroutineScope((workContext ?: Dispatchers.Main.immediate) + SupervisorJob())

    private val tasks = MutableStateFlow(TaskOverlayState(emptyList()))

    /** The task view and editor over the page; a changed task (a saved edit or new task) loads the page again. */
    val overlay: DefaultTaskOverlayComponent =
        storeFactory.create(childContext("overlay"), TaskDispatcher(meshChatListener = { start() }, onLogin = { _: Any? -> }))

    /** What the overlay showed last; a task view that closes may have paused or resumed its task. */
    private var shown: Any? = null

    init {
        // A closed task view loads the page again, so its rows (and the task opened again) show the status it left.
        overlay.childSlot.subscribe { if (it.child == null && shown is TaskOverlayChild) start(); shown = it.child?.instance }
    }

    override fun getState(): MutableStateFlow<TaskOverlayState> = tasks

    /** Loads the tasks (again) in the page's scope. */
    override fun start() {
        StateLaunchFunction(this, null).invoke(scope, null)
    }

    /** Opens [content] in the task view. */
    override fun bind(content: CardContent) {
        overlay.slotNavigation.activate(TaskOverlayInfo(content))
    }

    override fun createPresenter(): OverlayPresenter = object : OverlayPresenter {}

    /** Closes the task view or editor, if one is open. */
    fun dismiss() {
        overlay.slotNavigation.dismiss()
    }

    fun onBack() = dismiss()
}
