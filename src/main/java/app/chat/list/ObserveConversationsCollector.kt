/*
 * Collects the conversation controller's source updates and passes each one to a
 * ControllerCallback built with 1, wrapped in an EventCollector built with 5. The collection
 * suspends for as long as the updates flow runs.
 */
package app.chat.list

import app.media.EventCollector
import kotlinx.coroutines.CoroutineScope

internal class ObserveConversationsCollector(private val controller: FlexibleInput) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.source.updates
            .collect(EventCollector(ControllerCallback(controller, 1), 5))
    }
}
