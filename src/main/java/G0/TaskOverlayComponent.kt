package G0

import app.grok.tasks.CardContent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

/** The task overlay of a chat: a slot that shows a task, or the form that creates or edits one. */
interface TaskOverlayComponent {
    val childSlot: Value<ChildSlot<TaskOverlayConfig, Any>>

    /** Opens the form for [task], or for a new task when it is null. */
    fun showTask(task: CardContent?)
}
