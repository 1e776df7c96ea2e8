/*
 * Fetches the shared conversation once for a component and moves its state out of LoadingState. On
 * success it logs, tracks SHARED_CONVERSATION_SHOWN and publishes a ContentState2 built from the
 * DorvoTraResult. On failure it logs the error and sets ErrorState2. Unlike a continue failure, no
 * event is sent.
 */
package app.dorvotra

import app.analytics2.AnalyticsEvent
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.data.ConversationId
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry

internal class LoadDorvoTra(private val component: DorvoTraComponent) {

    suspend operator fun invoke() {
        val state = component.state
        when (val result = component.repository.getShareLink(component.args.shareLinkId)) {
            is ApiResultSuccess -> {
                // This cast relies on getShareLink always wrapping a DorvoTraResult on success.
                val shareLink = result.value as DorvoTraResult
                val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                val message = "Loaded shared conversation: ${ConversationId.format(shareLink.conversationId)}"
                for (logger in loggers) {
                    logger.debug("GrokDorvoTraComponent", message)
                }
                // The shown event is tracked before the state changes, and only when loading
                // succeeds.
                component.analytics.track(AnalyticsEvent.SHARED_CONVERSATION_SHOWN, component.analyticsParams)
                // Replaces the state outright with isContinuing false, so continue presses are
                // accepted from then on.
                state.value = ContentState2(shareLink.conversationId, shareLink.messages, false)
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
                // Plain assignment, so any earlier state is dropped. No retry is scheduled here.
                state.value = ErrorState2
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
