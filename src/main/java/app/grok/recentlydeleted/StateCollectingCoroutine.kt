/*
 * Forwards every state the component's store emits to onStateChanged, in order, and suspends for
 * as long as collection runs.
 */
package app.grok.recentlydeleted

import kotlinx.coroutines.CoroutineScope

class StateCollectingCoroutine(
    val component: RecentlyDeletedComponentImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        component.store.state.collect { state ->
            component.onStateChanged(state)
        }
    }
}
