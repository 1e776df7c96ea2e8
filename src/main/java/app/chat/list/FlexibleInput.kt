package app.chat.list

import app.conversation.HistoryEvents
import app.source.HistorySource
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A history list's controller, kept in the history screen's instance keeper: kind 0 the
 * conversations, 1 the generated media, 2 the pinned conversations (shown while
 * [pinnedChatsFlagLoader] allows). It reads its source and the history events in its own scope,
 * which ends when the keeper destroys it.
 */
class FlexibleInput(
    val source: HistorySource,
    val events: HistoryEvents,
    mainImmediateContext: CoroutineContext,
    val kind: Int,
    val pinnedChatsFlagLoader: PinnedChatsFlagLoader? = null,
) : InstanceKeeper.Instance {
    val scope = CoroutineScope(mainImmediateContext + SupervisorJob())

    override fun onDestroy() {
        scope.cancel()
    }
}
