/*
 * Clones the shared conversation through the repository, then either opens the clone in the pager
 * or logs the error and sends ContinueFailed to the component's events. DorvoTraComponent.dispose
 * sets isContinuing before launching this. The final state update clears that flag on both
 * outcomes, so the continue button works again.
 */
package app.dorvotra

import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.data.ConversationId
import app.grok.homeandhistory.DefaultPagerComponent
import com.arkivanov.decompose.router.pages.select
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import app.callbacks.ActionDispatcher as ContinueCallback
import kotlinx.coroutines.flow.update

internal class ContinueConversation(private val component: DorvoTraComponent) {

    suspend operator fun invoke() {
        when (val result = component.repository.cloneConversation(component.args.shareLinkId)) {
            is ApiResultSuccess -> {
                // The cast holds because DorvoTraRepository.cloneConversation wraps its success
                // value in a ConversationId. The unwrapped string is what the pager and the log
                // use.
                val conversationId = (result.value as ConversationId).value
                val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                val message = "Continue conversation: ${ConversationId.format(conversationId)}"
                for (logger in loggers) {
                    logger.debug("GrokDorvoTraComponent", message)
                }
                // Open the cloned conversation in the pager and switch its page
                val callback = component.navigation.source as ContinueCallback
                // The pager is reached by casting through the navigation dispatcher's source and
                // its target, so both casts must match how the component was wired.
                val pager = callback.target as DefaultPagerComponent
                pager.openDorvoTra(conversationId)
                pager.pagerSlots.select(1)
            }
            is ApiResultError -> {
                val entry = LogEntry(
                    LogRegistry.formatMessage("GrokDorvoTraComponent", result.message),
                    result.error
                )
                val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
                for (logger in loggers) {
                    logger.error("GrokDorvoTraComponent", entry, result.message)
                }
                // The events channel is buffered, so this send suspends only once the buffer is
                // full.
                component.events.send(ContinueFailed)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Reached after either branch. It resets only a ContentState2 and leaves loading or error
        // states as they are. Without it, dispose would ignore every later press.
        component.state.update {
            if (it is ContentState2) {
                it.copy(isContinuing = false)
            } else {
                it
            }
        }
    }

}
