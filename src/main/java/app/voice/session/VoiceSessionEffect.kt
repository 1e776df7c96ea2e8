/*
 * Connects the voice controller's permission requests to Compose permission states and result
 * launchers, then runs the controller's effect coroutine with them for as long as the controller
 * stays the same.
 */
package app.voice.session

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.grok.voice.EffectHandler
import app.grok.voice.EffectHandlerCoroutine
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Runs the voice controller's effects while the screen shows: permission requests go through the
 * launchers, whose answers return to the controller.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VoiceSessionEffect(controller: EffectHandler) {
    val context = LocalContext.current
    // Permission states for recording audio and posting notifications, which the effect coroutine
    // reads.
    val audio = rememberPermissionState("android.permission.RECORD_AUDIO")
    val notifications = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
    // Each launcher passes the grant or denial straight back to the controller's matching result
    // handler.
    val audioLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { controller.onRecordAudioPermissionResult(it) }
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { controller.onNotificationPermissionResult(it) }
    // Flags for showing each permission's rationale, kept across recompositions and handed to the
    // effect coroutine.
    val audioRationale = remember { mutableStateOf(false) }
    val notificationRationale = remember { mutableStateOf(false) }
    // Keyed on the controller: a new controller cancels the running coroutine and starts another,
    // invoked with this effect's scope.
    LaunchedEffect(controller) {
        EffectHandlerCoroutine(controller, audio, audioLauncher, notifications, notificationLauncher, context, audioRationale, notificationRationale)(this)
    }
}
