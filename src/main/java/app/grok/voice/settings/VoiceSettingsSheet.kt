package app.grok.voice.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.grok.voice.Personality
import app.grok.voice.Voice

/**
 * The voice settings: the voices offered, the selected one marked; choosing one calls
 * [onVoiceChanged]. Tapping outside the list ([onDismissed]) closes it.
 */
@Composable
fun VoiceSettingsSheet(
    visible: Boolean,
    voices: List<Voice>,
    onVoiceChanged: (Voice) -> Unit,
    onDismissed: () -> Unit,
    onPersonalityChanged: ((Personality) -> Unit)?,
) {
    AnimatedVisibility(visible) {
        Column(Modifier.fillMaxWidth().clickable { onDismissed() }.padding(16.dp)) {
            VoiceList(voices, onVoiceChanged, Modifier.fillMaxWidth())
        }
    }
}

/**
 * The sheet's list of voices, the selected one marked; choosing one calls [onVoiceChanged]
 * (the first commit's voice settings sheet, app.state.ComposeLambda, draws it under its title
 * as D1_2.t).
 */
@Composable
fun VoiceList(voices: List<Voice>, onVoiceChanged: (Voice) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        voices.forEach { voice ->
            Column(Modifier.fillMaxWidth().clickable { onVoiceChanged(voice) }.padding(vertical = 8.dp)) {
                Text(voice.name, fontWeight = if (voice.selected) FontWeight.Bold else FontWeight.Normal)
                Text(voice.description)
            }
        }
    }
}
