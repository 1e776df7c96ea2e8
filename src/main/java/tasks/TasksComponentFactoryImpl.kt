package tasks

import app.coroutines.WorkContext
import app.tasks.TasksComponentFactory
import app.tasks.actions.TaskActionBinding
import app.tasks.data.TaskRepository
import app.tasks.source.TaskSource
import app.tasks.store.TaskStoreFactory
import com.arkivanov.decompose.ComponentContext
import dagger.internal.InstanceFactory
import javax.inject.Provider
import task.overlay.TaskOverlayComponent
import task.overlay.TaskOverlayFactory

/**
 * The tasks component factory: the tasks repository, the main context and the task overlay
 * factory. The tasks screen's pager (app.pages.PagesComponent) is not in the build, so the screen
 * is its one tasks page, built as the pager's page factory builds it; new task opens the editor.
 */
class TasksComponentFactoryImpl(@JvmField val dependencies: ThreeDependencies) : TasksComponentFactory, TaskOverlayFactory {
    override fun create(context: ComponentContext): TaskOverlayComponent {
        var page: TaskOverlayComponent? = null
        page = TaskOverlayComponent(
            context,
            TaskActionBinding(8, object : TaskSource {}) { page!!.overlay.showTask(null) },
            (dependencies.first as Provider<*>).get() as TaskRepository,
            (dependencies.second as Provider<*>).get() as WorkContext?,
            (dependencies.third as InstanceFactory<*>).get() as TaskStoreFactory,
        )
        return page
    }
}
