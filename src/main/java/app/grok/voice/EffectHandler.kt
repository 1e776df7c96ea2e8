package app.grok.voice

import kotlinx.coroutines.flow.Flow

/** The voice controller as its screen sees it: the one-off effects it asks for, and the permission answers. */
interface EffectHandler {
    fun effects(): Flow<VoiceEffect>

    fun onRecordAudioPermissionResult(granted: Boolean)

    fun onNotificationPermissionResult(granted: Boolean)
}

/** A one-off request of the voice controller to its screen. */
sealed interface VoiceEffect

/** Ask for the record-audio permission. */
data object RaysuitEffect : VoiceEffect

/** Ask for the notification permission. */
data object Card : VoiceEffect

/** Tell the user that something went wrong. */
data object JBAction : VoiceEffect
