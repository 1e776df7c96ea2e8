/*
 * Builds a LiveKit Room for a voice session and wires it to the controller. It creates audio
 * options and a client override set, builds the room through LiveKitFactory, and applies default
 * room options. It then starts collectors in the controller's scope that route connection events,
 * enabled-state changes, controller state and room state to collector objects. Finally it installs
 * and registers a receiver for close, mute and unmute broadcasts, and combines the voice-settings
 * flag with controller state. The collectors and the receiver keep running after the room is
 * returned.
 */
package app.grok.voice

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.util.AppUtils
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import io.livekit.android.util.LoggingLevel
import io.livekit.android.util.flow
import timber.log.Timber
import logging.LogLevel
import logging.LogRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class VoiceSessionStarter(private val controller: GrokVoiceController) {
    suspend operator fun invoke(scope: CoroutineScope): Room {
        val voiceController = controller

        // OkHttp client to use for LiveKit calls
        val okHttp = voiceController.preferences.getHolder()

        // Audio device helper, started before it is handed to the audio options
        val audioDeviceHelper = AudioDeviceHelper(voiceController.context).apply {
            init()
        }

        val audioOptions = AudioOptions(audioDeviceHelper)

        val overrides = LiveKitOverrides(
            okHttpClient = okHttp,
            audioOptions = audioOptions,
        )

        val options = RoomOptions()

        // LiveKit Room factory (Android)
        val ctx = voiceController.context.applicationContext
        // The warning is only logged when LiveKit's logging level allows warnings and Timber has
        // at least one tree planted.
        if (ctx !is Application) {
            if (LoggingLevel.WARN >= LiveKit.loggingLevel && Timber.treeCount() > 0) {
                Timber.w(null, "Application context was not found, this may cause memory leaks.")
            }
        }
        // The non-Application context is still used to build the room, and the room is configured
        // right after it is created.
        val room = LiveKitFactory.factory().newComponent(ctx, overrides).build().create(ctx).apply {
            configure(options)
        }

        // Collect room and state flows in the controller's scope
        val connectionEvents = app.flow2.C_2(RoomProperty(room, 2).flow, SessionStatusHandler(), 4)
        val enabledChanges = app.flow2.C_2(
            MappedRoomFlow(RoomProperty(room, 1).flow, 0).distinctUntilChanged(),
            EnabledStateHandler(voiceController, null),
            4
        )
        val controllerScope = voiceController.scope
        // combine emits only after both flows have emitted once, then again whenever either one
        // changes.
        AppUtils.collectIn(
            combine(connectionEvents, enabledChanges, StatePairFactory),
            controllerScope,
            VoiceEventCollector(voiceController, 4)
        )
        AppUtils.collectIn(connectionEvents, controllerScope, VoiceEventCollector(voiceController, 0))
        val state = voiceController.state
        AppUtils.collectIn(FlowBridge(state, 1).distinctUntilChanged(), controllerScope, VoiceEventCollector(voiceController, 1))
        // The room event listener runs as its own coroutine in the controller's scope, not in the
        // scope passed in.
        controllerScope.launch(block = RoomEventListener(room, voiceController, null))
        val roomStates = RoomProperty(room, 0).flow
        AppUtils.forEachIn(
            ControllerFlow(roomStates, voiceController, 4).filter(SessionStatusFilter()),
            controllerScope,
            StateUpdateCollector(voiceController, null)
        )

        // --- BroadcastReceiver wiring ---
        val onClose = BroadcastAction(voiceController, 2)
        val onMute = BroadcastAction(voiceController, 3)
        val onUnmute = BroadcastAction(voiceController, 4)

        // Set all callbacks at once
        val foregroundHelper = voiceController.foregroundHelper
        // The receiver has to be set before the lines below, because registration reads it back
        // from the helper.
        foregroundHelper.receiver = VoiceActionReceiver(onClose, onMute, onUnmute)

        // Register receiver (not exported on API 33+)
        val filter = IntentFilter()
        filter.addAction("ai.x.grok.voice.ACTION_CLOSE")
        filter.addAction("ai.x.grok.voice.ACTION_MUTE")
        filter.addAction("ai.x.grok.voice.ACTION_UNMUTE")
        val receiver = foregroundHelper.receiver
        // The not-exported flag is only passed from API 33 onward; on older versions the flags are
        // zero.
        val flags = if (Build.VERSION.SDK_INT >= 33) Context.RECEIVER_NOT_EXPORTED else 0
        foregroundHelper.context.registerReceiver(receiver, filter, flags)
        val debugSinks = LogRegistry.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        for (sink in debugSinks) {
            sink.log(null, "GrokVoiceServiceManager: BroadcastReceiver registered")
        }

        // Each change to either the enabled setting or the controller state delivers the latest
        // pair of both.
        AppUtils.collectIn(
            combine(voiceController.voiceSettings.enabled, state, BooleanStatePairFactory),
            controllerScope,
            VoiceEventCollector(voiceController, 3)
        )

        // The room is returned while its collectors and receiver stay active in the controller's
        // scope.
        return room
    }
}
