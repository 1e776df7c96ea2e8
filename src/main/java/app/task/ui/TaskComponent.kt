/*
 * Holds the state of one task screen and starts paging and pausing work through TaskStateHolder. A
 * MutableStateFlow of InternalState is kept in the instance keeper and mapped into the public
 * TaskState flow. Its flags are changed with getAndUpdate, so each check-and-set is atomic.
 * Creation starts a next-page load when one is pending, and loadMore hands pausing work to the
 * state holder; both run in a scope built from appScope with a SupervisorJob.
 */
package app.task.ui

import app.core.MfaVerificationFailedState
import app.grok.tasks.CardContent
import app.tasks.TaskStateHolder
import app.ui.common.mapState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreateSimple
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TaskComponent(
    componentContext: ComponentContext,
    task: CardContent,
    val node: MfaVerificationFailedState,
    val stateHolder: TaskStateHolder,
    appScope: CoroutineContext,
    ) : ComponentContext by componentContext {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the other work in this scope.
     */
    private val scope = coroutineScope(
        appScope + SupervisorJob()
        )

    // Survives config-changes but dies on process-death
    internal val stateFlow: MutableStateFlow<InternalState<Any>> =
        componentContext.instanceKeeper.getOrCreateSimple("state") {
            MutableStateFlow(InternalState(task, emptyList(), 0, false, false))
        }

    /**
     * canLoadMore is true exactly when nextPage is non-null.
     */
    val state: StateFlow<TaskState> = stateFlow.mapState(scope) {
        TaskState(task = it.task, results = it.results, canLoadMore = it.nextPage != null)
    }
    /**
     * CONFLATED keeps only the latest unsent value, so sends never suspend.
     */
    val events = Channel<Unit>(Channel.CONFLATED)

    init {
        // Start loading the next page unless a load was already in progress
        val previous = stateFlow.getAndUpdate { it.copy(isLoadingMore = it.nextPage != null) }
        // Worked case: with nextPage set and no load running, the flag flips to true and one load
        // starts. A later component built on the retained flow while the flag is still true starts
        // none.
        if (!previous.isLoadingMore && previous.nextPage != null) {
            scope.launch { stateHolder.loadNextPage(this@TaskComponent, previous) }
        }
    }

    fun loadMore(pauseOnLoaded: Boolean) {
        // isPausing acts as a guard: the first call sets it and launches setPaused with the prior
        // state. Later calls return early while it stays true.
        val previous = stateFlow.getAndUpdate { it.copy(isPausing = true) }
        if (previous.isPausing) return
        scope.launch { stateHolder.setPaused(this@TaskComponent, previous, pauseOnLoaded) }
    }
}
