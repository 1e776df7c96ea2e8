package G0

import app.grok.tasks.CardContent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

/** A screen's task overlay: a slot that shows one task over the screen, to view or to edit. */
interface TaskOverlayComponent {
    val childSlot: Value<ChildSlot<TaskOverlayConfig, Child>>

    /** Opens the task editor on [task]; null starts a new task. */
    fun showTask(task: CardContent?)

    /** What the slot shows: the task view or the task editor. */
    interface Child
}
