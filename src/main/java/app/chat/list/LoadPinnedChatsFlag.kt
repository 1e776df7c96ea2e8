package app.chat.list

import app.grok.tasks.TasksEnabledChecker
import kotlinx.coroutines.CoroutineScope

/** Reads once whether tasks are on for this user and stores it in the history screen's flag. */
internal class LoadPinnedChatsFlag(
    private val tasksEnabledChecker: TasksEnabledChecker,
    private val component: HistoryComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.pinnedChatsFlag.value = ConfigGroup(codeRunner = tasksEnabledChecker.isEnabled())
    }
}
