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
