package tasksheet

import adapter.FactoryAdapter
import app.tasks.TasksComponentFactory
import com.arkivanov.decompose.ComponentContext
import javax.inject.Provider

/** The task sheet component factory: the history root's Tasks entry, built by the tasks factory it holds. */
class TaskSheetComponentFactoryImpl(@JvmField val dependencies: FactoryAdapter) : TasksComponentFactory {
    override fun create(context: ComponentContext): Any =
        ((dependencies.factory as Provider<*>).get() as TasksComponentFactory).create(context)
}
