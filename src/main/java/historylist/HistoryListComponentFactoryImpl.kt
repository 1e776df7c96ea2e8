package historylist

import app.chat.list.DateFormatter
import app.search.ImageFeedInput
import app.search.Logger
import app.search.UiMapper
import app.selection.ChatSelection
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import tasks.ThreeDependencies

/** The history list component factory. */
class HistoryListComponentFactoryImpl(@JvmField val dependencies: ThreeDependencies) {
    /** The search child's bindings: its controller's factory, the active conversation and the main context. */
    @JvmField
    internal val factory = Bindings(dependencies)

    @Suppress("UNCHECKED_CAST")
    internal class Bindings(private val d: ThreeDependencies) {
        /** The search controller's context, repository and state mapper, from the list controller factory's. */
        val instanceFactory = Provider {
            val login = ((d.first as Provider<*>).get() as HistoryListControllerFactoryImpl).dependencies
            ImageFeedInput(
                ImageFeedInput.Dependencies(
                    login.mainContext as Provider<CoroutineContext>,
                    login.grokConfig as Provider<app.search.GrpcSearchRepository>,
                    Provider { Logger(login.credentialsRepository.get() as DateFormatter) },
                ),
            )
        }
        val dependencyProvider = Provider { UiMapper(((d.second as Provider<*>).get() as ChatSelection).state) }
        val coroutineContextProvider get() = d.third as Provider<CoroutineContext>
    }
}
