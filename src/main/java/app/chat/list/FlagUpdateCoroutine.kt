package app.chat.list

import app.context.LaunchScope
import app.grok.tasks.TasksEnabledChecker

/**
 * Reads the enabled flag from [source] and stores it in the owner's confirmation state.
 */
class FlagUpdateCoroutine(
    val source: TasksEnabledChecker,
    val owner: HistoryComponent,
) : suspend (LaunchScope) -> Unit {
    /**
     * The flag is read once, before the update loop.
     */
    override suspend fun invoke(scope: LaunchScope) {
        val enabled = source.isEnabled()

        // Retries until no other writer has replaced the state between the read and the swap. The
        // previous value is always discarded.
        state@ while (true) {
            val current = owner.confirmationState.value
            if (owner.confirmationState.compareAndSet(current, State(enabled))) {
                break@state
            }
        }
    }
}
