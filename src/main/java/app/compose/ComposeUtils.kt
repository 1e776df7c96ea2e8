package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import app.grok.voice.ActiveSpeaker
import app.grok.voice.ConnectionState
import app.ui.components.ComposableCallAdapter
import runtime.call

/** Sets a boolean state. */
fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** A menu row: the icon, then its label. */
@Composable
fun renderLabeledText(icon: IconResource, text: String, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon.id), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text)
    }
}

/**
 * The voice session's orb: a disc in [color] (none, 0: white) that swells with the assistant's
 * [amplitude] while it speaks, and shows faint until the session is connected; [elevation] widens
 * its glow ring. Recomposed through ComposableCallAdapter with the same arguments.
 */
fun renderShimmerOverlay(modifier: Modifier?, amplitude: Float, activeSpeaker: ActiveSpeaker, connectionState: ConnectionState,
                         color: Long, elevation: Float, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(-1215481301)
    group.call {
        val base = Color(color.toULong()).takeIf { color != 0L && it.isSpecified } ?: Color.White
        val alpha = if (connectionState == ConnectionState.Connected) 1f else 0.4f
        val swell = if (activeSpeaker == ActiveSpeaker.Agent) amplitude.coerceIn(0f, 1f) * 0.25f else 0f
        Canvas((modifier ?: Modifier.fillMaxSize())) {
            val radius = size.minDimension / 2f * (0.75f + swell)
            if (elevation > 0f) drawCircle(base.copy(alpha = alpha * 0.3f), radius + elevation * density)
            drawCircle(base.copy(alpha = alpha), radius)
        }
    }
    group.endRestartGroup()?.updateScope(ComposableCallAdapter(modifier, amplitude, activeSpeaker, connectionState, color, elevation, changed) as (Composer, Int) -> Unit)
}

/**
 * [block] applied to [value] and [other] when [other] is given, else [value] unchanged (the account
 * icon adds its click this way only when it has an onClick).
 */
fun letIfNotNull(value: Any?, other: Any?, block: Function2<Any?, Any?, Any?>): Any? =
    if (other != null) block(value, other) else value
