package app.ui.components

import ai.x.grok.R
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** [text] revealed one character at a time along [animationSpec]; again and again when [repeat]. */
@Composable
fun StatusText(text: String, modifier: Modifier, animationSpec: AnimationSpec<Int>, style: TextStyle, repeat: Boolean) {
    val shown = remember(text) { Animatable(0, Int.VectorConverter) }
    LaunchedEffect(text) {
        do {
            shown.snapTo(0)
            shown.animateTo(text.length, animationSpec)
        } while (repeat)
    }
    Text(text.take(shown.value), modifier = modifier, style = style)
}

/**
 * The voice session's controls: microphone and speaker mutes, the camera (and its flip while on),
 * the settings, and the end button ([extra]).
 */
@Composable
fun VoiceControls(
    modifier: Modifier,
    muted: Boolean,
    speakerMuted: Boolean,
    inBackground: Boolean,
    cameraOn: Boolean,
    cameraEnabled: Boolean,
    connected: Boolean,
    onMic: () -> Unit,
    onSpeaker: () -> Unit,
    onSettings: () -> Unit,
    onCamera: () -> Unit,
    onFlipCamera: () -> Unit,
    extra: () -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        if (cameraEnabled && !inBackground) {
            GrokIconButton(IconSource(R.drawable.ic_camera, false), null, onCamera)
            if (cameraOn) GrokIconButton(IconSource(R.drawable.ic_refresh, false), null, onFlipCamera)
        }
        GrokIconButton(IconSource(if (muted) R.drawable.ic_vector_grok_microphone_off else R.drawable.ic_vector_grok_microphone, false), null, onMic)
        GrokIconButton(IconSource(if (speakerMuted) R.drawable.ic_vector_grok_sound_off else R.drawable.ic_vector_grok_sound_on, false), null, onSpeaker)
        if (connected) GrokIconButton(IconSource(R.drawable.ic_menu, false), null, onSettings)
        GrokIconButton(GrokIcons.close, null, extra)
    }
}
