/*
 * Keeps the image feed's socket in step with whether the UI needs it. At construction it starts
 * two collectors on neededByUi. One hands each value to a SessionState. The other relays a live
 * feed flow while the value is true and an empty fallback while it is false. Connection changes
 * are launched on the socket's own scope while the shared mutex is held, so scheduled and
 * immediate calls don't interleave.
 */
package app.feed

import app.adapter.ApiCallHelper
import app.flows.ArrayFlow
import app.imagefeed.FeedCollector
import logging.LogLevel
import logging.LogRegistry
import app.socket.ConnectLoop
import app.socket.SharedSocket
import app.imagefeed.websocket.ImageWebSocketRegistry as SocketSettings
import app.socket.StopConnection
import app.util.AppUtils
import app.util2.SharedHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import network.Session

@OptIn(ExperimentalCoroutinesApi::class)
class ImageFeedNetworkController(
    val context: Session,
    val scope: CoroutineScope,
    val dataStore: SharedSocket,
    val settings: SocketSettings
) {
    var connected: Boolean = false

    val permissionState = MutableStateFlow(false)

    val mutex = Mutex()

    val eventChannel = SharedHelper(13)

    init {
        val collector = FeedCollector(10, this)
        AppUtils.collectLatestIn(
            settings.neededByUi,
            scope,
            SessionState(this, null)
        )
        val selector = ConditionalFlowSelector(
            ArrayFlow(2, emptyArray<Unit>()),
            LazyTask(this, 0) as () -> kotlinx.coroutines.flow.Flow<*>
        )
        // transformLatest cancels the previous relay whenever neededByUi changes, so only the flow
        // for the latest value reaches the collector.
        AppUtils.collectIn(
            settings.neededByUi.transformLatest<Boolean, Any?> { value -> selector(this, value) },
            scope,
            collector
        )
    }


    suspend fun runScheduledDisconnect() {
        mutex.lock()
        try {
            // Pending work in eventChannel is cleared first, and the flag is then checked under
            // the lock, so a UI that needs the feed again blocks the stop.
            eventChannel.clearSuspend()
            if (!settings.neededByUi.value) {
                // Only loggers enabled at debug level receive the message.
                val debugLoggers = LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
                for (logger in debugLoggers) {
                    logger.debug(
                        "GrokImageFeedNetworkController",
                        "Executing scheduled disconnect"
                    )
                }
                ApiCallHelper.launch(
                    dataStore.scope,
                    null,
                    StopConnection(dataStore),
                    3
                )
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun disconnect() {
        mutex.lock()
        try {
            // Launches ConnectLoop on the socket's scope while holding the same lock that the
            // scheduled stop uses.
            ApiCallHelper.launch(
                dataStore.scope,
                null,
                ConnectLoop(dataStore),
                3
            )
        } finally {
            mutex.unlock()
        }
    }
}
