package task.overlay

import com.arkivanov.decompose.ComponentContext

/** What builds a tasks page (the tasks component factory). */
fun interface TaskOverlayFactory {
    fun create(context: ComponentContext): TaskOverlayComponent
}
