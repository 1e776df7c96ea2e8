package app.feed

import app.image.feed.SocketConnectionState.Disconnected
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Publishes the loading flag. When loading starts, waits for the event channel, reconciles
 * the connection and clears the flag again after five seconds.
 */
private suspend fun ImageFeedNetworkController.updateLoading(isLoading: Boolean) {
    permissionState.value = isLoading
    if (!isLoading) {
        // When loading stops, the disconnect is scheduled on scope and this returns without
        // waiting.
        scope.launch { ScheduleDisconnectAction(this@updateLoading).run() }
        return
    }
    eventChannel.clearCallbacksSuspend()
    connected = true
    if (dataStore.connectionState.value != Disconnected) disconnect()
    // The flag clears after five seconds whether or not loading has finished.
    delay(5.seconds)
    permissionState.value = false
}

/**
 * The controller's reaction to whether the UI needs the feed, as a suspending block of one value
 * in its compiled form (value, continuation): runs [updateLoading] with the new value.
 */
class SessionState(
    private val controller: ImageFeedNetworkController,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { controller.updateLoading(value as Boolean) }
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
