package app.tasks

import com.arkivanov.decompose.ComponentContext

/** Builds the tasks child of the history root. */
fun interface TasksComponentFactory {
    fun create(context: ComponentContext): Any
}
