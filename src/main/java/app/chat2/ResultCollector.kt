/*
 * Collects the controller's stateHolder through a FlowMapper into a FeedCollector built on the
 * controller, and suspends until that collection ends.
 */
package app.chat2

import app.camera.provider.FlowMapper
import kotlinx.coroutines.CoroutineScope
import app.imagefeed.FeedCollector

class ResultCollector(private val chatState: ChatController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val target = FeedCollector(15, chatState)
        chatState.stateHolder.collect(FlowMapper(target, 13))
    }
}
