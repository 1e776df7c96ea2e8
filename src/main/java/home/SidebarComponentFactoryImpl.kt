package home

import app.chat.DefaultGrokHistoryRoot
import app.chat.HistoryRootCallbacks
import app.history.HistoryComponentFactory
import app.settings.SettingsComponentFactory
import app.tasks.TasksComponentFactory
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository
import deps.FourDependencies
import javax.inject.Provider

/** The sidebar component factory: history, settings and task sheet factories and the credentials. */
class SidebarComponentFactoryImpl(@JvmField val dependencies: FourDependencies) {
    /** The pager's history page: the history root over the history, settings and tasks factories. */
    fun create(componentContext: ComponentContext, callbacks: HistoryRootCallbacks): DefaultGrokHistoryRoot =
        DefaultGrokHistoryRoot(
            componentContext,
            callbacks,
            (dependencies.first as Provider<*>).get() as HistoryComponentFactory,
            (dependencies.second as Provider<*>).get() as SettingsComponentFactory,
            // The tasks child is built only when Tasks opens (the task sheet factory builds no component yet).
            TasksComponentFactory { context -> ((dependencies.third as Provider<*>).get() as TasksComponentFactory).create(context) },
            (dependencies.fourth as Provider<*>).get() as CredentialsRepository,
        )
}
