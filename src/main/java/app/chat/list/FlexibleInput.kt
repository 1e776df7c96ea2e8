package app.chat.list

import app.conversation.HistoryEvents
import app.source.HistorySource
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A history list's controller (the conversation list or the media list), kept in the history
 * screen's instance keeper: it reads its source and the history events in its own scope, which
 * ends when the keeper destroys it.
 */
class FlexibleInput(
    val source: HistorySource,
    val events: HistoryEvents,
    mainImmediateContext: CoroutineContext,
    val isMedia: Boolean,
) : InstanceKeeper.Instance {
    val scope = CoroutineScope(mainImmediateContext + SupervisorJob())

    override fun onDestroy() {
        scope.cancel()
    }
}
