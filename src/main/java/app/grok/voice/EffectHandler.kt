package app.grok.voice

import androidx.lifecycle.LifecycleOwner
import app.camera.CameraController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The voice controller as its screen sees it: the session state, the one-off effects it asks for,
 * the permission answers and the screen's controls.
 */
interface EffectHandler {
    val state: StateFlow<VoiceState>

    fun effects(): Flow<VoiceEffect>

    fun onRecordAudioPermissionResult(granted: Boolean)

    fun onNotificationPermissionResult(granted: Boolean)

    fun cameraController(): CameraController

    fun closeCamera()

    fun onCameraError(error: Throwable)

    fun onCameraToggle(lifecycleOwner: LifecycleOwner)

    fun switchCamera()

    fun onMicToggle()

    fun onSpeakerToggle()

    fun openSettings()

    fun onSettingsDismissed()

    fun onVoiceChanged(voice: Voice)
}

/** A one-off request of the voice controller to its screen. */
sealed interface VoiceEffect

/** Ask for the record-audio permission. */
data object RaysuitEffect : VoiceEffect

/** Ask for the notification permission. */
data object Card : VoiceEffect

/** Tell the user that something went wrong. */
data object JBAction : VoiceEffect
