/*
 * Starts a voice connection by first resetting the shared controller state. If recording audio is
 * not allowed, it stops with MissingPermission. Otherwise it records a start analytics event and
 * hands off to the controller's token-based connect.
 */
package app.grok.voice

import app.analytics2.AnalyticsEvent
import logging.LogLevel
import logging.LogRegistry
import kotlinx.coroutines.flow.update
import app.grok.voice.TimingStats as ConnectionMetrics

class ConnectVoiceAction(private val controller: DefaultGrokVoiceController) {

    suspend operator fun invoke() {
        // The reset runs before the permission check, so every attempt starts unmuted with fresh
        // timing stats stamped with the current wall-clock time.
        controller.state.update {
            it.copy(
                connectionState = ConnectionState.Disconnected,
                microphoneMuted = false,
                timingStats = ConnectionMetrics(System.currentTimeMillis()),
            )
        }
        // Permission is read from the state value just updated; on refusal both the analytics
        // event and the token fetch are skipped.
        if (!controller.state.value.permissions.recordAudioEnabled) {
            LogRegistry.loggers.values
                .filter { logger -> logger.minLevel <= LogLevel.Debug }
                .forEach { logger -> logger.debug("DefaultGrokVoiceController", "connect: Missing permission") }
            controller.state.update { it.copy(connectionState = ConnectionState.MissingPermission) }
            return
        }
        controller.sendAnalytics(AnalyticsEvent.VOICE_MODE_STARTED)
        LogRegistry.loggers.values
            .filter { logger -> logger.minLevel <= LogLevel.Debug }
            .forEach { logger -> logger.debug("DefaultGrokVoiceController", "connect: Get token") }
        controller.connectWithToken(controller = controller)
    }
}
