/*
 * Forwards each chat component output to the owner's handleChatOutput through a FlowMapper,
 * suspending for as long as collection runs.
 */
package conversation

import app.camera.provider.FlowMapper
import kotlinx.coroutines.CoroutineScope

class StateCollector(private val owner: ConversationComponent) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.coroutineScope.chatComponent.outputFlow.collect(FlowMapper(owner::handleChatOutput))
    }
}
