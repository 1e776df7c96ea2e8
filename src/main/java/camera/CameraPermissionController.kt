package camera

import android.Manifest
import android.content.pm.PackageManager
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import permission.CameraPermissionState
import preferences.PreferenceRepository

/**
 * Whether the app may use the camera and the microphone, for the conversation's photo and video
 * capture. Kept in the screen's instance keeper; [refresh] reads the grants again (the screen calls
 * it when created, after the user may have changed them).
 */
class CameraPermissionController(
    private val preferences: PreferenceRepository,
    private val scope: CoroutineScope,
) : InstanceKeeper.Instance {
    private val state = MutableStateFlow(CameraPermissionState(hasCameraPermission = false, hasAudioPermission = false))

    val permissionState: StateFlow<CameraPermissionState> = state.asStateFlow()

    fun refresh() {
        val context = preferences.store.context
        state.value = CameraPermissionState(
            hasCameraPermission = context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
            hasAudioPermission = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED,
        )
    }
}
