/*
 * Stops the current response. Without a conversation id, it only cancels the controller's jobs.
 * Otherwise it asks the store to stop in-flight responses: on failure it cancels the jobs and logs
 * an error, and on success it logs at debug level. Afterward, any pending generated images are
 * marked not moderated, written into the last message's agent reply and cleared, and the
 * image-generation flag is reset.
 */
package app.chat2

import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlinx.coroutines.flow.update

class StopInFlightCoroutine(
    private val controller: ChatController
) {
    suspend fun run() {
        val id = controller.state.value.conversationId
        if (id == null) {
            controller.jobs?.cancel(null)
        } else {
            val stopped = controller.store.stopInflightResponses(id)
            when (stopped) {
                is ApiResultError -> {
                    controller.jobs?.cancel(null)
                    val message = LogRegistry.formatMessage("GrokChatController", "Failed to stop in-flight responses")
                    val entry = LogEntry(message, stopped.error)
                    // Each registered logger whose minimum level admits errors receives the entry,
                    // which carries the failure's error.
                    LogRegistry.registry.values.filter { logger ->
                        logger.minLevel <= LogLevel.Error
                    }.forEach { logger ->
                        logger.error("GrokChatController", entry, "Failed to stop in-flight responses")
                    }
                }
                is ApiResultSuccess -> {
                    val loggers = LogRegistry.registry.values.filter { logger ->
                        logger.minLevel <= LogLevel.Debug
                    }
                    val message = "Stopped in-flight responses for conversation: $id"
                    loggers.forEach { logger ->
                        logger.debug(null, message)
                    }
                }
            }
        }

        if (controller.generatedImages.isNotEmpty()) {
            // The updated copies are stored before the state update reads them, so the last
            // message receives the unmoderated list.
            controller.generatedImages = controller.generatedImages.map { image ->
                image.copy(isModerated = false)
            }.toMutableList()
            controller.state.update { currentState ->
                val images = controller.generatedImages
                currentState.copy(
                    messages = ChatController.updateLastMessage(currentState.messages) { item ->
                        item.copy(agentMessage = item.agentMessage?.copy(imageGenerationRequests = images.toList()))
                    }
                )
            }
            // The list is cleared only after toList has copied it into the message, so the message
            // keeps its images.
            controller.generatedImages.clear()
        }

        // The flag is reset on every path, including when no images were pending.
        controller.imageGenerationActive = false
    }
}
