package camera

import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.chat3.u0_2
import app.ui.components.ButtonPosition
import app.ui.components.IconSource
import app.ui.components.VoiceInputButton

/**
 * The camera column's extra content while the camera is on (kind 2): the switch-camera button,
 * running [onClick] when [clickable].
 */
class CameraExtraContent(private val kind: Int, private val onClick: () -> Unit, private val clickable: Boolean) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        VoiceInputButton(
            onClick, ButtonPosition.Standalone, IconSource(R.drawable.ic_refresh, false),
            u0_2.M(composer, R.string.grok_voice_input_camera_switch), true, null, 0L, 0L, clickable, composer, 0, 0xe0,
        )
    }
}
