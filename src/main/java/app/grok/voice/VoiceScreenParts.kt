package app.grok.voice

import android.content.Context
import android.media.AudioManager
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.theme.GrokTheme
import ai.x.grok.R
import app.ui.components.IconSource
import app.ui.components.GrokIconButton

/** A dot pulsing while the user holds the turn. */
@Composable
fun ListeningIndicator() {
    val pulse by rememberInfiniteTransition().animateFloat(0.6f, 1f, infiniteRepeatable(tween(600), RepeatMode.Reverse))
    Box(Modifier.padding(8.dp).size(12.dp).scale(pulse).background(GrokTheme.colors.accent, CircleShape))
}

/** The bar of a running session over other screens: the listening dot, and the mute toggle. */
@Composable
fun ActiveVoiceBar(state: VoiceState, controller: EffectHandler) {
    Row(Modifier.fillMaxWidth().background(GrokTheme.colors.background), verticalAlignment = Alignment.CenterVertically) {
        if (state.isListening) ListeningIndicator()
        Box(Modifier.weight(1f))
        val icon = if (state.microphoneMuted) R.drawable.ic_vector_grok_microphone_off else R.drawable.ic_vector_grok_microphone
        GrokIconButton(IconSource(icon, false), null, { controller.onMicToggle() })
    }
}

/** The circle that follows the voice's loudness while the camera is off (when highlighting is on). */
@Composable
fun Highlighting(state: VoiceState) {
    if (state.isHighlightEnabled) {
        Box(Modifier.size(160.dp).scale(1f + state.amplitude).background(GrokTheme.colors.accent.copy(alpha = 0.2f), CircleShape))
    }
}

/** The outline around the camera slot while the camera is on. */
@Composable
fun Border(controller: EffectHandler) {
    val state by controller.state.collectAsState()
    val color = if (state.activeSpeaker == ActiveSpeaker.Agent) GrokTheme.colors.accent else GrokTheme.colors.selectedBorder
    Box(Modifier.fillMaxSize().border(2.dp, color))
}

/** A connected session routes audio as a call; otherwise the normal mode is restored. */
fun applyAudioMode(context: Context, connected: Boolean) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    audioManager.mode = if (connected) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
}
