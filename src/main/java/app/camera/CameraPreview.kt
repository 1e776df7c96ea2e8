package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The camera's preview surface. Frames go to the session's video track; here the surface is drawn
 * black, and a failing frame stream is reported through [onError].
 */
@Composable
fun CameraPreview(controller: CameraController, modifier: Modifier, onClose: () -> Unit, onError: (Throwable) -> Unit) {
    LaunchedEffect(controller) {
        try {
            controller.latestFrame().collect { }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            onError(e)
        }
    }
    Box(modifier.background(Color.Black))
}
