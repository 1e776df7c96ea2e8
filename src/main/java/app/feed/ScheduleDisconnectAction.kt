/*
 * Arms a deferred disconnect for an ImageFeedNetworkController. It does nothing unless the
 * controller is connected and the UI no longer needs the feed. It then clears eventChannel's
 * callbacks, logs at debug level and hands a LazyTask to eventChannel.
 */
package app.feed

import logging.LogLevel
import logging.LogRegistry

class ScheduleDisconnectAction(val controller: ImageFeedNetworkController) {

    suspend fun run() {
        if (!controller.connected) return

        if (controller.settings.neededByUi.value) {
            return
        }
        controller.eventChannel.clearCallbacksSuspend()

        // Only loggers enabled at debug level receive the message.
        val debugLoggers = LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
        for (logger in debugLoggers) {
            logger.debug(
                "GrokImageFeedNetworkController",
                "Scheduling disconnect in 5 seconds if not needed by ui",
            )
        }
        controller.eventChannel.invokeAndRelease(LazyTask(controller, 2))
    }
}
