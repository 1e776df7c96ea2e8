package tasks

import app.config.PagesConfig
import app.pages.PagesComponent
import app.tasks.TasksComponentFactory
import app.tasks.source.TaskSource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import task.overlay.TaskOverlayComponent

/**
 * The tasks component factory: the tasks repository, the main context and the task overlay
 * factory. The tasks screen is the tasks pager (PagesComponent), whose pages are built from these
 * three; new task opens the editor over the selected page.
 */
class TasksComponentFactoryImpl(@JvmField val dependencies: ThreeDependencies) : TasksComponentFactory {
    override fun create(context: ComponentContext): PagesComponent {
        var pages: PagesComponent? = null
        pages = PagesComponent(
            context,
            PagesConfig(object : TaskSource {}) {
                (pages!!.pages.value as ChildPages<*, *>).let { it.items.getOrNull(it.selectedIndex)?.instance as? TaskOverlayComponent }?.overlay?.showTask(null)
            },
            this,
        )
        return pages
    }
}
