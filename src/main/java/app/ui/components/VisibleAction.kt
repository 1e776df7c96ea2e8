package app.ui.components

import ai.x.grok.R
import androidx.compose.runtime.Composer
import app.chat3.u0_2
import functions.Supplier

/**
 * The camera column's extra content while the camera is on: the switch-camera button, running
 * [onClick] when [clickable].
 */
fun renderVisibleAction(changed: Int, onClick: Supplier, composer: Composer, clickable: Boolean) {
    VoiceInputButton(
        { onClick() }, ButtonPosition.Standalone, IconSource(R.drawable.ic_refresh, false),
        u0_2.M(composer, R.string.grok_voice_input_camera_switch), true, null, 0L, 0L, clickable, composer, 0, 0xe0,
    )
}
