package app.ui.components

import ai.x.grok.R
import androidx.compose.runtime.Composer
import app.chat3.u0_2

/** The camera button that CameraPreviewBackdrop draws in the app theme: [onClick] while [enabled]. */
class CameraPreviewContent(private val enabled: Boolean, private val onClick: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        VoiceInputButton(
            onClick, ButtonPosition.Standalone, IconSource(R.drawable.ic_vector_grok_camera, false),
            u0_2.M(composer, R.string.grok_voice_input_camera_enable), enabled, null, 0L, 0L, false, composer, 0, 0x1e0,
        )
    }
}
