package binding

import app.activity.ActivityLauncher
import app.chat.HistoryEventHandler
import app.chat.list.HistoryControllerProvider
import app.chat.list.PinnedHistoryControllerProvider
import app.config.HistoryFeatureConfig
import app.grok.tasks.TasksEnabledChecker
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import wiring.EightDependencies

/** The main (history pages) component factory. */
class MainComponentFactoryImpl(@JvmField val dependencies: EightDependencies) {
    /** The history list's bindings, in the order the eight dependencies hold them (the three controller
     * factories are handed on as they are; the list asks them for its controllers). */
    @JvmField
    val factory = Bindings(dependencies)

    @Suppress("UNCHECKED_CAST")
    class Bindings(private val d: EightDependencies) {
        val pinnedConversationControllerProvider get() = d.first as PinnedHistoryControllerProvider
        val conversationControllerProvider get() = d.second as HistoryControllerProvider
        val mediaControllerProvider get() = d.third as HistoryControllerProvider
        val repositoryProvider get() = d.fourth as Provider<HistoryFeatureConfig>
        val sessionProvider get() = d.fifth as Provider<HistoryEventHandler>
        val coroutineContextProvider get() = d.sixth as Provider<CoroutineContext>
        val taskRepositoryProvider get() = d.seventh as Provider<TasksEnabledChecker>
        val settingsFactory get() = d.eighth as Provider<ActivityLauncher>
    }
}
