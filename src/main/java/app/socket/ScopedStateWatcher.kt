/*
 * Waits for a SharedSocket to reach the connected state and returns the outcome as a Result.
 */
package app.socket

import app.adapter.ApiCallHelper
import app.image.feed.SocketConnectionState.Connected as ConnectedState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ScopedStateWatcher(private val owner: SharedSocket, val scope: CoroutineScope) {
    // Suspends until the shared socket state becomes connected
    suspend operator fun invoke(): Result<Unit> {
        return ApiCallHelper.runCatchingWith(EmptyCoroutineContext) {
            // first ends the wait on the first emitted value equal to Connected, and earlier
            // values such as Disconnected are skipped.
            owner.state.first { it == ConnectedState }
        }
    }
}
