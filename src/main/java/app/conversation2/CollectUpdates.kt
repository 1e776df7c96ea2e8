package app.conversation2

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's history updates and hands each one back to the repository.
 */
internal class CollectUpdates(private val repository: GrokConversationRepoImpl) {
    /**
     * Returns only when the updates flow completes or the calling coroutine is cancelled.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Events are handled one at a time, in emission order.
        repository.historyEvents.store.updates.collect { event ->
            repository.onHistoryEvent(event)
        }
    }
}
