package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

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
 * The voice session's controls, drawn by the voice input bar (VoiceInputControls): the camera
 * toggle (and its switch-camera button while on) when the camera may be used in the foreground,
 * microphone and speaker mutes, the settings, and the end button ([extra]).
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
    VoiceInputControls(
        modifier, muted, speakerMuted, cameraEnabled && !inBackground, cameraOn, true, cameraEnabled,
        { onMic() }, { onSpeaker() }, onCamera, onFlipCamera, onSettings, extra, currentComposer, 0, 0,
    )
}
