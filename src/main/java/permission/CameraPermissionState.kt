package permission

import kotlinx.serialization.Serializable

/** Whether the app may use the camera and the microphone (for photo and video capture in the conversation). */
@Serializable
data class CameraPermissionState(
    val hasCameraPermission: Boolean,
    val hasAudioPermission: Boolean,
)
