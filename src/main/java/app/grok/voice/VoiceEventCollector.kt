/*
 * Handles several event streams of the voice controller in one FlowCollector. It picks a branch by
 * the kind fixed at construction and casts each value to that stream's type. The branches mostly
 * update controller.state, start or stop the session holder's job, or send analytics; kind 2 also
 * decodes realtime server events that arrive as raw room data. A value of the wrong type for the
 * kind fails its cast with a ClassCastException, so each instance must only be attached to its
 * matching flow.
 */
package app.grok.voice

import app.analytics2.AnalyticsEvent
import app.adapter.ApiCallHelper
import events.AgentDisconnectedEvent
import events.RawDataEvent
import events.RoomErrorEvent
import events.RoomEvent
import events.TranscriptEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogEntry as LogException
import logging.LogLevel
import logging.LogRegistry
import pullrefresh.SwipeProgress
import realtime.IgnoredEvent
import realtime.ReadyEvent
import realtime.ReconnectEvent
import realtime.ResponseCreatedEvent
import realtime.ServerEvent
import realtime.SpeechEndedEvent
import realtime.UserSpokenEvent
import room.ConnectionEvent
import voice.video.FontCache as DelayedReleaseLambda

internal class VoiceEventCollector(
    private val controller: GrokVoiceController,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(arg: Any?) {
        when (kind) {
            0 -> {
                val ce = arg as ConnectionEvent
                // Branches follow the declaration order of ConnectionEvent
                when (ce.ordinal) {
                    0 -> {}
                    // Stamps the connected time into timingStats before starting foreground work.
                    1 -> {
                        controller.state.update { it.copy(timingStats = it.timingStats.copy(connected = System.currentTimeMillis())) }
                        controller.startForeground()
                    }
                    // Resets per-session fields. conversationId survives only if a response was
                    // created: with responseCreated false it becomes null. Timing stats restart
                    // from a new SearchBarState, the User becomes the active speaker, and token is
                    // cleared.
                    2 ->
                        controller.state.update { it.copy(conversationId = if (it.responseCreated) it.conversationId else null, responseCreated = false, timingStats = SearchBarState(), activeSpeaker = ComposeOrientation.User, token = null) }
                    3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val cs = arg as ComposeSize
                val holder = controller.sessionHolder
                // Connected launches DelayedReleaseLambda on the controller scope and keeps its
                // job. Any other state lowers the flag, then cancels and drops that job, so a
                // later Connected starts a fresh one.
                if (cs == ComposeSize.Connected) {
                    holder.job = controller.scope.launch(block = DelayedReleaseLambda(holder))
                } else {
                    holder.flag.value = false
                    holder.job?.cancel(null)
                    holder.job = null
                }
            }
            2 -> {
                val re = arg as RoomEvent
                logDebug("RoomEvent: $re")
                when (re) {
                    is RoomErrorEvent -> logError("FailedToConnect", re.exception)
                    is TranscriptEvent -> logDebug("Transcript: ${re.text}")
                    is AgentDisconnectedEvent -> if (controller.state.value.connectionState == ComposeSize.Connected) {
                        logError("Agent unexpectedly disconnected when room is still connected", null)
                        controller.endSession()
                    }
                    is RawDataEvent -> if (re.topic == "realtime_server_events") {
                        val dataStr = String(re.data, Charsets.UTF_8)
                        logDebug("Realtime server event data: $dataStr")
                        when (val we = controller.json.decodeFromString(ServerEvent.serializer(), dataStr)) {
                            is ReconnectEvent -> ApiCallHelper.launch(controller.scope, block = DeleteCollectionRequest(controller, null))
                            is ReadyEvent -> {
                                controller.state.update { it.copy(conversationId = we.conversation.id) }
                                // READY analytics are sent only while connectionState is not yet
                                // Connected.
                                if (controller.state.value.connectionState != ComposeSize.Connected) controller.sendAnalytics(AnalyticsEvent.VOICE_MODE_READY)
                            }
                            is UserSpokenEvent -> controller.analytics.track(AnalyticsEvent.VOICE_MODE_USER_SPOKEN)
                            is SpeechEndedEvent -> controller.analytics.track(AnalyticsEvent.VOICE_MODE_SPEECH_ENDED)
                            is ResponseCreatedEvent -> {
                                controller.state.update { it.copy(responseCreated = true) }
                                val data = controller.roomConfig
                                // Falls back to "none" when no item is selected. If several items
                                // are selected, firstOrNull takes the earliest in list order.
                                val personalityId = data.personalities.firstOrNull { it.selected }?.id?.value ?: "none"
                                val voiceId = data.voices.firstOrNull { it.selected }?.id?.value ?: "none"
                                controller.analytics.track(AnalyticsEvent.VOICE_MODE_RESPONSE_CREATED, mapOf("personality" to personalityId, "voice" to voiceId))
                            }
                            is IgnoredEvent -> {}
                            else -> throw kotlin.NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            3 -> {
                val pair = arg as Pair<*, *>
                val muted = pair.first as Boolean
                val state = pair.second as VoiceState
                // Worked case: muted true, microphone unmuted, no response created yet and User
                // active gives true. Flipping any single condition, such as responseCreated
                // becoming true, gives false.
                controller.state.update { it.copy(displaySpeakIndication = muted && !state.microphoneMuted && !state.responseCreated && state.activeSpeaker == ComposeOrientation.User) }
            }
            else -> {
                val pair = arg as Pair<*, *>
                val connectionEvent = pair.first as ConnectionEvent
                val booleanValue = pair.second as Boolean
                // Any other kind reads a Pair of ConnectionEvent and Boolean, wraps both with the
                // controller in a SwipeProgress and passes it to updateState.
                controller.updateState(SwipeProgress(controller, connectionEvent, booleanValue))
            }
        }
    }

    private fun logDebug(message: String) {
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        for (logger in loggers) {
            logger.debug("DefaultGrokVoiceController", message)
        }
    }

    /**
     * Wraps the tag-formatted message and the cause into one LogEntry and passes it to every
     * logger whose minimum level admits Error.
     */
    private fun logError(message: String, cause: Throwable?) {
        val exception = LogException(LogRegistry.format("DefaultGrokVoiceController", message), cause)
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
        for (logger in loggers) {
            logger.error("DefaultGrokVoiceController", exception, message)
        }
    }
}
