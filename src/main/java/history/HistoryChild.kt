package history

import app.chat.list.ConversationListComponent
import app.chat.list.FlexibleInput
import app.search.SearchComponent
import kotlinx.coroutines.Job

/** A child of the history screen's stack: the conversation list at its root, or a search above it. */
sealed class HistoryChild {
    class Chat internal constructor(internal val component: ConversationListComponent) : HistoryChild()

    class Search internal constructor(internal val component: SearchComponent) : HistoryChild()
}

/** The list child's kept pinned-list controller's work (disposeActiveChild cancels it). */
internal val ConversationListComponent.dependencies: Job
    get() = (instanceKeeper.get("pinned_conv") as FlexibleInput).scope.coroutineContext[Job]!!

/** The list child's kept conversation controller's work (disposeActiveChild cancels it). */
internal val ConversationListComponent.controller: Job
    get() = (instanceKeeper.get("conv") as FlexibleInput).scope.coroutineContext[Job]!!

/** The history screen as its host holds it. */
interface BaseHistoryComponent

/** HistoryComponent's name for [BaseHistoryComponent]. */
typealias CancelledState = BaseHistoryComponent

/** The completion of the history stack's navigations: nothing is done once the stack has changed. */
typealias ClearAction = app.chat.StackChangeHandler
